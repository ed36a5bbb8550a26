/*
 * Drives the hero with Play's key taps, holds and ticks, then checks its action state in info[3],
 * its position in info[8] and info[9], and its facing. Covers walking, running, jumping, water
 * landings, rolls and riding. Each test starts from a new game, so every key is released and the
 * double-tap window has passed.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class MovementTest {
  private Player hero;

  @Before
  public void setUp() {
    hero = Play.newGame();
  }

  @Test
  public void aTapTurnsHoldingWalksADoubleTapRuns() {
    int x = hero.info[8];
    Play.tap(Play.RIGHT);
    // A single tap only turns the hero and does not move it.
    assertEquals(1, hero.getFacing());
    assertEquals(x, hero.info[8]);
    // Waiting past the double-tap window keeps the next press from counting as a second tap.
    Play.ticks(InputState.DOUBLE_TAP_TICKS + 1);
    Play.hold(Play.LEFT, 4);
    assertEquals(0, hero.getFacing());
    assertEquals(1, hero.info[3]);
    // Four held ticks move the hero only two steps of 6 px.
    assertEquals(x - 2 * 6, hero.info[8]);
    Play.ticks(1);
    // One tick after release the hero is back to state 0.
    assertEquals(0, hero.info[3]);
    Play.ticks(InputState.DOUBLE_TAP_TICKS + 1);
    x = hero.info[8];
    Play.tap(Play.RIGHT);
    Play.tap(Play.RIGHT);
    // Two taps inside the window start a run (state 12), which covers four steps of 12 px before
    // it ends.
    assertEquals(12, hero.info[3]);
    Play.untilNot(hero, 12);
    assertEquals(x + 4 * 12, hero.info[8]);
  }

  @Test
  public void nobodyWalksOffTheMap() {
    hero.info[8] = 3;
    Play.hold(Play.LEFT, 5);
    // Starting at x=3, a held LEFT stops at 0 instead of going negative.
    assertEquals(0, hero.info[8]);
    hero.info[9] = TileMap.HEIGHT - 4;
    Play.hold(Play.DOWN, 5);
    assertEquals(TileMap.HEIGHT - 1, hero.info[9]);
  }

  @Test
  public void jumpsCarryTheirRangeAndLand() {
    int x = hero.info[8];
    Play.tap(Play.JUMP);
    assertEquals(9, hero.info[3]);
    Play.untilNot(hero, 9);
    assertEquals(23, hero.info[3]);
    // The jump (state 9) carries the hero by computeRange(6,15), then lands in state 23.
    assertEquals(x - Actor.computeRange(6, 15), hero.info[8]);
    Play.untilNot(hero, 23);
    assertEquals(0, hero.info[3]);
    x = hero.info[8];
    Play.tap(Play.LEFT);
    Play.tap(Play.LEFT);
    Play.tap(Play.JUMP);
    // A double tap before the jump makes it state 10, with the shorter computeRange(6,12).
    assertEquals(10, hero.info[3]);
    Play.untilNot(hero, 10);
    assertEquals(x - Actor.computeRange(6, 12), hero.info[8]);
  }

  @Test
  public void landingInWaterFallsUnlessTheBoatIsThere() {
    // Placed 40 px before tile column 28 and facing right, the jump lands on a tile with flag 4.
    hero.info[8] = 28 * TileMap.TILE - 40;
    hero.setFacing((short)1);
    Play.tap(Play.JUMP);
    Play.untilNot(hero, 9);
    assertEquals(4, TileMap.getTileFlags(hero.info[8], hero.info[9]));
    assertEquals(8, hero.info[3]);
    assertTrue(hero.effectId != -1);
    Play.ticks(GameState.SPLASH_TICKS + 2);
    // After the splash ticks the hero has flag 256, is inactive and has lost its effect.
    assertTrue(hero.hasFlag(256));
    assertFalse(hero.isActive());
    assertEquals(-1, hero.effectId);

    hero = Play.newGame();
    Actor boat = Play.foe(0, 0, 0);
    // A kind-43 actor changes the landing: it goes to state 1, and the hero lands in state 23 and
    // stays active.
    boat.info[0] = 43;
    hero.info[8] = 28 * TileMap.TILE - 40;
    hero.setFacing((short)1);
    Play.tap(Play.JUMP);
    Play.untilNot(hero, 9);
    assertEquals(1, boat.info[3]);
    assertEquals(23, hero.info[3]);
    Play.untilNot(hero, 23);
    assertEquals(0, hero.info[3]);
    assertTrue(hero.isActive());
  }

  @Test
  public void aRollEndsInIdleOrInTheFinisherWhenFireIsKeyed() {
    int x = hero.info[8];
    Play.tap(Play.ROLL);
    assertEquals(11, hero.info[3]);
    Play.untilNot(hero, 11);
    assertEquals(0, hero.info[3]);
    assertTrue(hero.info[8] < x);
    Play.tap(Play.ROLL);
    // FIRE keyed during the roll makes it end in state 15 rather than idle.
    Play.tap(Play.FIRE);
    Play.untilNot(hero, 11);
    assertEquals(15, hero.info[3]);
    Play.untilNot(hero, 15);
    assertEquals(0, hero.info[3]);
  }

  @Test
  public void key7RidesTheWhiteHorseOnceItIsTheHeros() {
    Play.tap(Play.RIDE);
    // Without game flag 56, RIDE leaves info[6] at 6.
    assertEquals(6, hero.info[6]);
    GameState.gameFlags[56] = 1;
    Play.tap(Play.RIDE);
    assertEquals(52, hero.info[6]);
    assertEquals(12, hero.stats[2]);
    int x = hero.info[8];
    Play.hold(Play.LEFT, 3);
    // Mounted, three held ticks move the hero 12 px.
    assertEquals(x - 12, hero.info[8]);
    Play.ticks(2);
    InputState.keyPressed(Play.LEFT);
    Play.ticks(1);
    Play.tap(Play.FIRE);
    InputState.keyReleased(Play.LEFT);
    // A held LEFT with a FIRE tap gives state 5.
    assertEquals(5, hero.info[3]);
    Play.untilNot(hero, 5);
    Play.tap(Play.RIDE);
    assertEquals(6, hero.info[6]);
    // RIDE again dismounts and sets stats[2] back to 6.
    assertEquals(6, hero.stats[2]);
  }
}
