/**
 * The base of every actor: its type, place in fixed-point world coordinates and the stats that
 * ItemStatsUtil sets up.
 */
public class Npc {
    public short type;
    public byte kind;
    public int facing;
    /**
     * These are fixed point: Character's constructor stores its pixel x and y through
     * RandomUtil.toFixed.
     */
    public int worldX;
    public int worldY;
    public int level;
    /**
     * Health is not kept at or above 0 for every type; CombatTest leaves a type 97 fighter with
     * negative health.
     */
    public int health;
    public int maxHealth;
    public int attack;
    public int accuracy;
    public int defense;
    public int dodge;
    public int maxMana;
    public int luck;
    public int speed;
    public int strength;
    public int constitution;
    public int agility;
    public int resist;
    public int magicPower;
    public int staggerResist;
    public int knockbackResist;
    public int airborneResist;
    public int sightRange;
    public int attackRange;
    public int chaseRange;
    public int fleeThreshold;
    public boolean boss;
    public int npcState;
    public int color;
    public int extra;
    /**
     * These table fields stay null until something assigns them.
     */
    public boolean[] canRevive;
    public byte[] dropTable;
    public int[][] dropRates;
    public int[] levelRange;
    public short[][] skillTable;
    public byte[] skillLevels;
    public int[][] loot;
    public byte variant;

    /**
     * Keeps the caller's array itself; CombatTest checks with assertSame that a type 20 spawn
     * holds lootTables[0].
     */
    public void setLoot(int[][] loot) {
        this.loot = loot;
    }

    public void setVariant(byte variant) {
        this.variant = variant;
    }
}
