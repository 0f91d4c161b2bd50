/**
 * A trap or a dropped item in the world, at fixed-point x, y.
 */
public class Trap {
    public int x;
    public int y;
    public short type;
    public int[][] cells;
    public int[] data;

    public Trap(int x, int y, short type, int[] data) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.data = data;
    }

    public Trap(int x, int y, short type, int[][] cells, int[] data) {
        this(x, y, type, data);
        this.cells = cells;
    }
}
