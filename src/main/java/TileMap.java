/**
 * The level's tiles. The levels are missing content: this is a blank placeholder map of
 * plain ground with one pond of water tiles (flag 4), so that a jump can land in water.
 */
public class TileMap {
  public static final int TILE = 16;
  public static final int COLS = 40;
  public static final int ROWS = 40;
  /** the map's size in pixels */
  public static final int WIDTH = COLS * TILE;
  public static final int HEIGHT = ROWS * TILE;
  /** each tile's flags, row by row */
  public static final byte flags[] = new byte[COLS * ROWS];

  static {
    for (int row = 18; row < 23; ++row)
      for (int col = 28; col < 33; ++col)
        flags[row * COLS + col] = 4;
  }

  /** the flags of the tile under map pixel (x, y) */
  public static int getTileFlags(int x, int y) {
    return flags[(y / TILE) * COLS + x / TILE];
  }
}
