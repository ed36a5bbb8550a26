import java.util.Random;

/**
 * Item's random helpers.
 */
public class Rand {
  private static final Random rnd = new Random();

  /** a value in lo..hi, both included */
  public static final int between(int lo, int hi) {
    return lo + below(hi - lo + 1);
  }

  /** a value in 0..n-1 */
  public static final int below(int n) {
    // >>> 1 clears the sign bit, so the remainder is never negative. n must be positive.
    return (rnd.nextInt() >>> 1) % n;
  }

  /** true percent times in a hundred */
  public static final boolean chance(int percent) {
    return below(100) < percent;
  }
}
