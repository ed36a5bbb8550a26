import java.util.Random;

/**
 * Item's random helpers.
 */
public class v {
  private static final Random rnd = new Random();

  /** a value in lo..hi, both included */
  public static final int a(int lo, int hi) {
    return lo + c(hi - lo + 1);
  }

  /** a value in 0..n-1 */
  public static final int c(int n) {
    return (rnd.nextInt() >>> 1) % n;
  }

  /** true percent times in a hundred */
  public static final boolean g(int percent) {
    return c(100) < percent;
  }
}
