/**
 * One attack in flight. The constructors keep what they are given, the owner as target; the hit
 * rules (hitRate, critChance, knockback and the rest) are set by the caller.
 */
public class Attack extends Npc {
    public boolean hasCritical;
    public boolean canHit;
    public boolean sureHit;
    public int critChance;
    public int hitRate;
    public Character target;
    public int bonusValue;
    public int threshold;
    public int direction;
    public int jumpX;
    public int jumpY;
    public boolean useAbsoluteJump;
    public boolean knockdown;
    public boolean airborne;
    public int duration;
    public int delay;
    public int hitDelay;
    public int[] params;

    public Attack(int x, int y, byte type, int duration, int delay, byte critType, int hitDelay, Character owner) {
        this.worldX = x;
        this.worldY = y;
        this.type = type;
        this.duration = duration;
        this.delay = delay;
        this.hasCritical = critType != 0;
        this.hitDelay = hitDelay;
        this.target = owner;
    }

    public Attack(byte type, int[] params, Character attacker, byte critType) {
        this.type = type;
        this.params = params;
        this.target = attacker;
        this.hasCritical = critType != 0;
    }
}
