/**
 * A row of item slots, each holding one item and its count. The bag and the shop stock are both
 * one of these.
 */
public class Inventory {
    public ItemDisplay[] items = new ItemDisplay[ItemStatsUtil.defaultCapacity];
    public int[] counts = new int[ItemStatsUtil.defaultCapacity];

    public int count(int id) {
        int total = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] != null && items[i].itemId == id) {
                total += counts[i];
            }
        }
        return total;
    }

    /**
     * Each id may need a slot of its own, so there is room when there are as many empty slots.
     */
    public boolean hasRoomFor(int[] ids) {
        int free = 0;
        for (int i = 0; i < items.length; i++) {
            if (items[i] == null) {
                free++;
            }
        }
        return free >= ids.length;
    }

    public void add(ItemDisplay item) {
        addStack(item, 1);
    }

    /**
     * Tops up the stacks of the same id, then fills empty slots, each up to the item's maxStack.
     * What finds no room is dropped.
     */
    public void addStack(ItemDisplay item, int n) {
        for (int i = 0; i < items.length && n > 0; i++) {
            if (items[i] != null && items[i].itemId == item.itemId && counts[i] < item.maxStack) {
                int put = Math.min(n, item.maxStack - counts[i]);
                counts[i] += put;
                n -= put;
            }
        }
        for (int i = 0; i < items.length && n > 0; i++) {
            if (items[i] == null) {
                items[i] = item;
                counts[i] = Math.min(n, item.maxStack);
                n -= counts[i];
            }
        }
    }

    public void remove(int id, int n) {
        for (int i = 0; i < items.length && n > 0; i++) {
            if (items[i] != null && items[i].itemId == id) {
                int taken = Math.min(n, counts[i]);
                n -= taken;
                setSlot(i, counts[i] - taken);
            }
        }
    }

    /**
     * A count of 0 empties the slot.
     */
    public void setSlot(int index, int count) {
        counts[index] = count;
        if (count == 0) {
            items[index] = null;
        }
    }

    public void resetSlots() {
        for (int i = 0; i < items.length; i++) {
            setSlot(i, 0);
        }
    }
}
