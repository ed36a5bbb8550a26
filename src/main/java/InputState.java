/**
 * The keys of this tick, as the bits that Player reads: 1 up, 2 down, 4 left, 8 right,
 * 16 view mode, 32 roll, 64 jump, 256 ride, 512 skill, 1024 HP and 2048 MP medicine,
 * 16384 attack. The canvas feeds it and ends each tick.
 */
public class InputState {
  /** ticks within which a second press makes a double tap */
  public static final int DOUBLE_TAP_TICKS = 6;

  private static int down;
  private static int downBefore;
  private static int pressed;
  private static int doubled;
  private static int tick = DOUBLE_TAP_TICKS + 1; // no key was pressed before the first tick
  private static int lastPress[] = new int[16];

  public static void keyPressed(int bit) {
    int i = 0;
    while (i < 15 && (1 << i) != bit) ++i;
    if ((down & bit) == 0) {
      pressed |= bit;
      if (tick - lastPress[i] <= DOUBLE_TAP_TICKS) doubled |= bit;
      lastPress[i] = tick;
    }
    down |= bit;
  }

  public static void keyReleased(int bit) {
    down &= ~bit;
  }

  /** the key went down since the last tick */
  public static boolean isPressed(int bit) {
    return (pressed & bit) != 0;
  }

  /** the key is down now and was on the tick before */
  public static boolean isHeld(int bit) {
    return (down & downBefore & bit) != 0;
  }

  /** the key went down a second time within a few ticks */
  public static boolean isDoubleTapped(int bit) {
    return (doubled & bit) != 0;
  }

  public static void endTick() {
    downBefore = down;
    pressed = 0;
    doubled = 0;
    ++tick;
  }
}
