/**
 * What the player owns: the seven equipped slots (0 the weapon), the bag and the shop stock.
 */
public class PlayerData {
    public ItemDisplay[] equipped = new ItemDisplay[7];
    public Inventory inventory = new Inventory();
    public Inventory shopStock = new Inventory();
    public ItemLog log = new ItemLog();
    public boolean warpFlag = false;

    public ItemDisplay getEquipped(int slot) {
        return equipped[slot];
    }

    public void showMessage(String text) {
        RandomUtil.lastMessage = text;
    }
}
