/**
 * The table that the integrity guards of Item and Player compare with their own constants.
 */
public class CheckTable {
  /**
   * Twenty entries: fourteen zeros, then six nonzero values.
   */
  public static final int values[] = {
    0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
    46349, 12520, 39820, 7692, 18062, 43519
  };
}
