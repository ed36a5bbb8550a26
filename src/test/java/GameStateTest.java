/*
 * Checks the world around the hero: the new game's start, key timing in InputState, the view
 * toggles, popups, the camera clamp, the splash slots and regeneration. GameState and InputState
 * hold static state, so each test relies on setUp's fresh game, and the splash test frees its slot
 * again.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class GameStateTest {
  private Player hero;

  @Before
  public void setUp() {
    hero = Play.newGame();
  }

  @Test
  public void aNewGameStandsTheHeroAtLevel40InTheMiddleOfTheMap() {
    assertSame(hero, GameState.actors[0]);
    assertEquals(1, GameState.actorCount);
    assertEquals(40, hero.stats[0]);
    assertEquals(hero.stats[5], hero.stats[4]);
    assertEquals(hero.stats[7], hero.stats[6]);
    assertEquals(0, hero.info[3]);
    assertEquals(TileMap.WIDTH / 2, hero.info[8]);
    assertTrue(Item.isLearned((byte)3));
    assertEquals(7, Item.getSkillLevel((byte)0));
  }

  /**
   * The second press comes 6 ticks after the first, within DOUBLE_TAP_TICKS, so it doubles. The
   * third comes 7 ticks after the second, one too many.
   */
  @Test
  public void keysAreTappedHeldOrDoubleTapped() {
    InputState.keyPressed(Play.UP);
    assertTrue(InputState.isPressed(Play.UP));
    assertFalse(InputState.isHeld(Play.UP));
    Play.ticks(1);
    assertFalse(InputState.isPressed(Play.UP));
    assertTrue(InputState.isHeld(Play.UP));
    // Held needs the key down now and on the tick before, so the release clears it at once.
    InputState.keyReleased(Play.UP);
    assertFalse(InputState.isHeld(Play.UP));
    Play.ticks(InputState.DOUBLE_TAP_TICKS - 1);
    InputState.keyPressed(Play.UP);
    assertTrue(InputState.isDoubleTapped(Play.UP));
    assertFalse(InputState.isDoubleTapped(Play.DOWN));
    InputState.keyReleased(Play.UP);
    Play.ticks(InputState.DOUBLE_TAP_TICKS + 1);
    InputState.keyPressed(Play.UP);
    assertFalse(InputState.isDoubleTapped(Play.UP));
    InputState.keyReleased(Play.UP);
  }

  /**
   * Each tap of key 0 steps through map only, both, overlay only, neither.
   */
  @Test
  public void key0CyclesTheMapAndTheOverlay() {
    boolean[][] modes = { { true, false }, { true, true }, { false, true }, { false, false } };
    for (int i = 0; i < modes.length; ++i) {
      Play.tap(Play.VIEW);
      assertEquals(modes[i][0], GameState.showMap);
      assertEquals(modes[i][1], GameState.showOverlay);
    }
  }

  @Test
  public void aPopupShowsForAMomentAndGoes() {
    hero.showPopup(0, "\u5347\u81f341\u7ea7");
    // showPopup sets 15 ticks and each tick takes one, so one is left after 14 ticks and none
    // after 15.
    Play.ticks(Actor.POPUP_TICKS - 1);
    assertTrue(hero.popupTicks > 0);
    Play.ticks(1);
    assertEquals(0, hero.popupTicks);
  }

  /**
   * The camera is the hero's position less half the view, kept within 0..map size less view. At x
   * 5 it clamps to 0. At y HEIGHT-5 it clamps to HEIGHT - viewHeight.
   */
  @Test
  public void theCameraFollowsTheHeroWithinTheMap() {
    Play.ticks(1);
    assertEquals(hero.info[8] - GameState.viewWidth / 2, GameState.cameraX);
    assertEquals(hero.info[9] - GameState.viewHeight / 2, GameState.cameraY);
    hero.info[8] = 5;
    hero.info[9] = TileMap.HEIGHT - 5;
    Play.ticks(1);
    assertEquals(0, GameState.cameraX);
    assertEquals(TileMap.HEIGHT - GameState.viewHeight, GameState.cameraY);
  }

  /**
   * A spawn sets its slot to 1 and each step adds one up to 8, so 6 steps leave it at 7 and the
   * 7th finishes it. The freed slot is the first free one again.
   */
  @Test
  public void theSplashPlaysFinishesAndIsRemoved() {
    int id = GameState.spawnSplashEffect();
    Play.ticks(GameState.SPLASH_TICKS - 2);
    assertFalse(GameState.isEffectFinished(id));
    Play.ticks(1);
    assertTrue(GameState.isEffectFinished(id));
    GameState.removeEffect(id);
    assertEquals(id, GameState.spawnSplashEffect());
    GameState.removeEffect(id);
  }

  @Test
  public void hpAndMpComeBackOverTimeAndByTheMedicineKeys() {
    hero.stats[4] = 100;
    hero.stats[6] = 10;
    // One second of 14 ticks adds stats[30] HP and stats[31] MP once.
    Play.ticks(14);
    assertEquals(100 + hero.stats[30], hero.stats[4]);
    assertEquals(10 + hero.stats[31], hero.stats[6]);
    hero.addSlotCount((short)1, 1);
    hero.addSlotCount((short)6, 1);
    // HP medicine (slot 1) fills HP to the maximum and uses the only dose. MP medicine adds 100. A
    // second tap with none left changes nothing.
    Play.tap(Play.HP_MEDICINE);
    assertEquals(hero.stats[5], hero.stats[4]);
    assertEquals(0, hero.itemCounts[1]);
    Play.tap(Play.MP_MEDICINE);
    assertEquals(10 + hero.stats[31] + 100, hero.stats[6]);
    Play.tap(Play.MP_MEDICINE);
    assertEquals(10 + hero.stats[31] + 100, hero.stats[6]);
  }
}
