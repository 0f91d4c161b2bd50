/**
 * The loaded stage map: one tile type per cell, tiles[row][column].
 */
public class WorldMap {
    public int stage;
    public int[][] tiles;

    public WorldMap(int stage, int[][] tiles) {
        this.stage = stage;
        this.tiles = tiles;
    }

    /**
     * The {column, row} cells of that tile type in the loaded map of that stage; null when that
     * stage is not loaded.
     */
    public static int[][] getCells(int stage, int type) {
        WorldMap map = RandomUtil.worldMap;
        if (map == null || map.stage != stage) {
            return null;
        }
        int[][] cells = new int[0][];
        for (int row = 0; row < map.tiles.length; row++) {
            for (int col = 0; col < map.tiles[row].length; col++) {
                if (map.tiles[row][col] == type) {
                    int[][] grown = new int[cells.length + 1][];
                    System.arraycopy(cells, 0, grown, 0, cells.length);
                    grown[cells.length] = new int[]{col, row};
                    cells = grown;
                }
            }
        }
        return cells;
    }
}
