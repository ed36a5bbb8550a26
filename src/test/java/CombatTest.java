/*
 * Drives the hero through fights one key tap or tick at a time with Play, then reads the actors'
 * raw arrays: info[3] is the state (0 idle, 5 first cut, 6 hurt, 8 falling), info[8] is x and
 * stats[4] is HP. Each test starts from the fresh game built in setUp, with foes set on the hero's
 * row.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class CombatTest {
  private Player hero;

  @Before
  public void setUp() {
    hero = Play.newGame();
  }

  /**
   * Steps single ticks until the hero's frame counter reaches frame, then taps fire, so the press
   * lands on that frame of the running cut.
   */
  private void fireOnFrame(int frame) {
    while (hero.counters[0] < frame) Play.ticks(1);
    Play.tap(Play.FIRE);
  }

  /**
   * Fire on frame 3 of state 5 and on frame 4 of state 14 chains 5, 14, 16 and back to idle. Two
   * taps at once, on the cut's first frames, let the cut end in idle. With a direction still down,
   * fire still starts a cut.
   */
  @Test
  public void fireChainsTheCutsOnFramesThreeToFive() {
    Play.tap(Play.FIRE);
    assertEquals(5, hero.info[3]);
    fireOnFrame(3);
    Play.untilNot(hero, 5);
    assertEquals(14, hero.info[3]);
    fireOnFrame(4);
    Play.untilNot(hero, 14);
    assertEquals(16, hero.info[3]);
    Play.untilNot(hero, 16);
    assertEquals(0, hero.info[3]);
    Play.tap(Play.FIRE);
    Play.tap(Play.FIRE);
    Play.untilNot(hero, 5);
    assertEquals(0, hero.info[3]);
    InputState.keyPressed(Play.LEFT);
    Play.ticks(3);
    Play.tap(Play.FIRE);
    assertEquals(5, hero.info[3]);
  }

  /**
   * The hero stands at x 320 facing left (0). Its strike area, a 16 px body moved 16 px forward,
   * spans x 296..312. That meets the foe's body at 292..308 but not the one at 340 (332..348).
   * Damage is attack less the foe's 80 defence, and the blow pushes the foe 8 px along the hero's
   * facing. The 8050 exp equals 40*40*5+50, the exp InventoryTest shows levels the hero from 40 to
   * 41.
   */
  @Test
  public void aStrikeHurtsTheFoeInFrontAndFellingItGivesItsExp() {
    Actor foe = Play.foe(300, hero.info[9], 0);
    foe.stats[9] = 80;
    foe.stats[10] = 8050;
    Actor behind = Play.foe(340, hero.info[9], 0);
    Play.tap(Play.FIRE);
    Play.ticks(5);
    assertEquals(1000 - (hero.stats[8] - 80), foe.stats[4]);
    assertEquals(String.valueOf(hero.stats[8] - 80), foe.popupText);
    assertEquals(300 - Actor.KNOCK_BACK, foe.info[8]);
    assertEquals(6, foe.info[3]);
    assertEquals(1000, behind.stats[4]);
    Play.untilNot(foe, 6);
    assertEquals(0, foe.info[3]);
    Play.untilNot(hero, 5);
    // Puts the knocked-back foe back at 300 so the second cut reaches it.
    foe.info[8] = 300;
    Play.tap(Play.FIRE);
    Play.ticks(5);
    assertEquals(0, foe.stats[4]);
    assertEquals(8, foe.info[3]);
    Play.untilNot(hero, 5);
    assertTrue(foe.hasFlag(256));
    assertFalse(foe.isActive());
    assertEquals(41, hero.stats[0]);
    assertEquals("\u5347\u81f341\u7ea7", hero.popupText);
  }

  /**
   * takeHit pushes the struck one along the attacker's facing, so a push of 8 px toward +x means
   * this foe faces right. The hero, hurt (6), can't be struck again. Flag 0x400 takes the blow
   * with no damage. At 100 HP the blow fells the hero, and falling ends with flag 256.
   */
  @Test
  public void theHeroStruckIsHurtKnockedBackOrFalls() {
    Actor foe = Play.foe(300, hero.info[9], 1);
    foe.stats[8] = 300;
    int x = hero.info[8], hp = hero.stats[4];
    assertTrue(hero.takeHit(foe));
    assertEquals(hp - (300 - hero.stats[9]), hero.stats[4]);
    assertEquals(String.valueOf(300 - hero.stats[9]), hero.popupText);
    assertEquals(x + Actor.KNOCK_BACK, hero.info[8]);
    assertEquals(6, hero.info[3]);
    assertFalse(hero.takeHit(foe));
    Play.untilNot(hero, 6);
    assertEquals(0, hero.info[3]);
    hero.setFlag(0x400);
    hp = hero.stats[4];
    assertTrue(hero.takeHit(foe));
    assertEquals(hp, hero.stats[4]);
    hero.clearFlag(0x400);
    hero.stats[4] = 100;
    assertTrue(hero.takeHit(foe));
    assertEquals(8, hero.info[3]);
    Play.ticks(12);
    assertTrue(hero.hasFlag(256));
  }

  /**
   * Row 0 of each element gives freeze, poison and stun. stats[30], the HP regained each second,
   * is zeroed so that the second shows only poison. Actor.update drains it when the remaining
   * ticks divide by 14, which happens once in 14 ticks, and this drop is expected to be 80.
   */
  @Test
  public void elementAttacksFreezePoisonAndStunLessTheResists() {
    Actor foe = Play.foe(300, hero.info[9], 1);
    foe.stats[12] = 0;
    foe.stats[13] = 0;
    foe.stats[14] = 0;
    hero.stats[30] = 0;
    hero.takeHit(foe);
    assertTrue(hero.flags[0] && hero.flags[1] && hero.flags[2]);
    Play.tap(Play.RIGHT);
    // The facing stays 0 (left) though RIGHT was tapped while hurt and frozen.
    assertEquals(0, hero.getFacing());
    int hp = hero.stats[4];
    Play.ticks(Actor.TICKS_PER_SECOND);
    assertEquals(hp - 80, hero.stats[4]);
    Play.ticks(2 * Actor.TICKS_PER_SECOND);
    assertFalse(hero.flags[2]);
    int x = hero.info[8];
    // While frozen, walk() scales the speed by (100 - power) / 100, so four ticks of holding are
    // expected to move only 6 px.
    Play.hold(Play.LEFT, 4);
    assertEquals(x - 2 * 3, hero.info[8]);
    // One dose of medicine kind 2 ends the poison.
    hero.addSlotCount((short)2, 1);
    hero.consumeItem(2);
    assertFalse(hero.flags[1]);
    Play.ticks(5 * Actor.TICKS_PER_SECOND);
    assertFalse(hero.flags[0]);

    hero = Play.newGame();
    foe = Play.foe(300, hero.info[9], 1);
    foe.stats[12] = 0;
    // Freeze resist row 1 takes off at least the whole freeze time, so onHit's seconds fall to 0
    // or below and no freeze is set.
    hero.stats[15] = 1;
    hero.takeHit(foe);
    assertFalse(hero.flags[0]);
  }

  /**
   * Equipping template 0 gives the hero an element-0 attack, so a cut freezes the foe but does not
   * poison it.
   */
  @Test
  public void theHeroWeaponsElementGoesOnTheFoe() {
    hero.addItem(Item.createTemplate((byte)0));
    hero.equipItem(0);
    Actor foe = Play.foe(300, hero.info[9], 0);
    Play.tap(Play.FIRE);
    Play.ticks(5);
    assertTrue(foe.flags[0]);
    assertFalse(foe.flags[1]);
  }

  /**
   * stats[31], the MP regained each second, is zeroed so that each skill's cost shows exactly. The
   * skill key starts 20. Jump then fire ends in 18. A double tap of RIGHT then fire starts 19.
   */
  @Test
  public void skillsTakeTheirMpOrShowTheNotice() {
    Actor foe = Play.foe(300, hero.info[9], 0);
    hero.stats[31] = 0;
    int mp = hero.stats[6];
    Play.tap(Play.SKILL);
    assertEquals(20, hero.info[3]);
    assertEquals(mp - Item.getSkillMpCost((byte)1), hero.stats[6]);
    while (foe.stats[4] == 1000 && hero.info[3] == 20) Play.ticks(1);
    assertEquals(1000 - (hero.stats[8] + Item.getSkillStat((byte)1, (byte)0)), foe.stats[4]);
    Play.untilNot(hero, 20);

    mp = hero.stats[6];
    Play.tap(Play.JUMP);
    Play.tap(Play.FIRE);
    Play.untilNot(hero, 9);
    assertEquals(18, hero.info[3]);
    assertEquals(mp - Item.getSkillMpCost((byte)3), hero.stats[6]);
    Play.untilNot(hero, 18);

    mp = hero.stats[6];
    Play.tap(Play.RIGHT);
    Play.tap(Play.RIGHT);
    Play.tap(Play.FIRE);
    assertEquals(19, hero.info[3]);
    assertEquals(mp - Item.getSkillMpCost((byte)2), hero.stats[6]);
    Play.untilNot(hero, 19);

    // With 10 MP the skill does not start, takes no MP and shows the text of Shop.showLowMpNotice.
    hero.stats[6] = 10;
    Play.tap(Play.SKILL);
    assertEquals(0, hero.info[3]);
    assertEquals(10, hero.stats[6]);
    assertEquals("\u5185\u529b\u4e0d\u8db3\uff01", hero.popupText);
  }
}
