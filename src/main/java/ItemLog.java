/**
 * The ids of the items just obtained, in order.
 */
public class ItemLog {
    public int[] ids = new int[0];

    public void add(int id) {
        int[] grown = new int[ids.length + 1];
        System.arraycopy(ids, 0, grown, 0, ids.length);
        grown[ids.length] = id;
        ids = grown;
    }
}
