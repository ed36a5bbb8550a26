/**
 * The tests' hands on the keys: a new game, ticks of the world, taps and holds.
 */
public class Play {
  public static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8, VIEW = 16, ROLL = 32, JUMP = 64,
      RIDE = 256, SKILL = 512, HP_MEDICINE = 1024, MP_MEDICINE = 2048, FIRE = 16384;

  /** a new game, as the MIDlet starts it, with no key down and no horse */
  public static Player newGame() {
    // Every bit from 1 up to FIRE is released, so no key from an earlier test stays down.
    for (int bit = 1; bit <= FIRE; bit <<= 1) InputState.keyReleased(bit);
    // These statics and flag 56 outlive a game, so they are reset before GameState.newGame.
    Player.transformed = false;
    Player.transformedOnce = false;
    GameState.gameFlags[56] = 0;
    GameState.newGame();
    // The double-tap window runs out, so a test's first tap is never read as a second.
    ticks(InputState.DOUBLE_TAP_TICKS + 1);
    return GameState.player;
  }

  public static void ticks(int n) {
    for (int i = 0; i < n; ++i) GameState.step();
  }

  /** the key goes down and up within one tick */
  public static void tap(int bit) {
    // Both edges come before the step, so the tick sees the press with the key already up.
    InputState.keyPressed(bit);
    InputState.keyReleased(bit);
    GameState.step();
  }

  /** the key held down for n ticks, then let go */
  public static void hold(int bit, int n) {
    InputState.keyPressed(bit);
    ticks(n);
    InputState.keyReleased(bit);
  }

  /** ticks until the actor leaves the state, at most 100 */
  public static void untilNot(Actor actor, int state) {
    // The cap of 100 ends a stuck state, so the caller's assertion fails instead of hanging.
    for (int i = 0; i < 100 && actor.info[3] == state; ++i) GameState.step();
  }

  /** a hostile actor standing at (x, y), facing dir, with no element attacks or resists */
  public static Actor foe(int x, int y, int dir) {
    Actor foe = new Actor();
    foe.info[0] = 1;
    foe.info[1] = (short)GameState.actorCount;
    foe.info[2] = 8;
    foe.info[6] = 6;
    foe.info[8] = (short)x;
    foe.info[9] = (short)y;
    foe.info[14] = (short)dir;
    foe.stats[4] = foe.stats[5] = 1000;
    for (int i = 12; i <= 17; ++i) foe.stats[i] = -1;
    foe.startAction((short)0);
    GameState.actors[GameState.actorCount] = foe;
    // The foe fills the next free slot, the same index stored in info[1] above, and then the count
    // goes up.
    GameState.activeIndices[GameState.actorCount] = GameState.actorCount++;
    return foe;
  }
}
