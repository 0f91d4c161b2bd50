/**
 * One item as the player holds it; the constructor fills it from its id.
 */
public class ItemDisplay {
    public short itemId;
    public int category;
    public boolean sellable;
    public int maxStack;
    public int iconId;
    public int price;
    public Equipment equipment;
    public String description;
    public String effect;
    public int effectAmount;
    public boolean stackable = true;
    public boolean usable = true;
    public String title;
    public String plainEffect;
    /**
     * What a chest holds, given by whoever makes the chest; empty unless given.
     */
    public int[] ids = new int[0];

    public ItemDisplay(int id) {
        itemId = (short) id;
        ItemStatsUtil.buildItemInfo(this);
    }
}
