/**
 * Rectangles as {x, y, w, h}.
 */
public class Geometry {
  /** whether the two rectangles meet */
  public static final boolean overlaps(short[] a, short[] b) {
    return a[0] < b[0] + b[2] && b[0] < a[0] + a[2]
        && a[1] < b[1] + b[3] && b[1] < a[1] + a[3];
  }
}
