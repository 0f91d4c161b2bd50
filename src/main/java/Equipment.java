/**
 * The stats of one piece of equipment, rolled from its item id.
 */
public class Equipment {
    /**
     * Every field but itemId starts at Java's default of 0 or null; the constructor leaves the
     * rest to ItemStatsUtil.initStats.
     */
    public int itemId;
    public int slot;
    public int grade;
    public int requiredLevel;
    public int strength;
    public int constitution;
    public int agility;
    public int luck;
    public int speed;
    public int critical;
    public int accuracy;
    public int dodge;
    public int defense;
    public int health;
    public int spirit;
    public int attackWidth;
    public int attackHits;
    public int stagger;
    public int knockback;
    public int airborne;
    public int staggerResist;
    public int knockbackResist;
    public int airborneResist;
    public int minDamage;
    public int maxDamage;
    public int damage;
    public int durability;
    public int storedDurability;
    public int rarity;
    public String bonusText;
    public int skillId;
    public int skillCooldown;
    public int skillEffect;
    /**
     * The history arrays are null, not empty, until something assigns them.
     */
    public int[] skillHistory;
    public int auraId;
    public int auraCooldown;
    public int auraEffect;
    public int[] auraHistory;
    public int setId;
    public int setBonus;
    /**
     * The enhance level, from 0.
     */
    public int level;
    public int ability;

    public Equipment(int itemId) {
        // itemId is stored before initStats runs, because that call has only this object to read
        // the item id from.
        this.itemId = itemId;
        ItemStatsUtil.initStats(this);
    }
}
