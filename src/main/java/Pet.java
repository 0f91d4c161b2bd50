/**
 * A pet that follows the hero; its itemId picks its effect on the hero's stats.
 */
public class Pet {
    public int itemId;

    public Pet(int itemId) {
        this.itemId = itemId;
    }
}
