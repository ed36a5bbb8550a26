/*
 * Calls Player's basket, equipment, gold, medicine and levelling methods directly, with ticks only
 * where a timed boost must run out. stats[9] is read as defence, stats[15] as the freeze resist
 * row, stats[0] as the level and stats[24] as the exp the next level needs.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class InventoryTest {
  private Player hero;

  @Before
  public void setUp() {
    hero = Play.newGame();
  }

  @Test
  public void theBasketRefusesPastFiftyAndGivesUpByTemplate() {
    // n runs 0 through 50, so 51 items of templates 0..16 go in before the next is refused with a
    // popup. Removing a template 16 frees one place. Template 20 matches no item.
    for (int n = 0; n <= 50; ++n) assertTrue(hero.addItem(Item.createTemplate((byte)(n % 17))));
    assertFalse(hero.addItem(Item.createTemplate((byte)0)));
    assertEquals("\u88c5\u5907\u7b50\u5df2\u6ee1\uff01", hero.popupText);
    assertEquals(Item.itemNames[3], hero.getItem(3).getName());
    assertTrue(hero.removeItemType(16));
    assertTrue(hero.addItem(Item.createTemplate((byte)0)));
    assertFalse(hero.removeItemType(20));
  }

  @Test
  public void equippingMovesTheItemStatsInAndOut() {
    // Template 8 adds 100 defence and freeze resist row 0. Template 21 adds 150 more and row 2.
    // Template 27 raises the row to 3. Unequipping brings back -1 and the base defence.
    hero.addItem(Item.createTemplate((byte)8));
    hero.addItem(Item.createTemplate((byte)21));
    hero.addItem(Item.createTemplate((byte)27));
    int defence = hero.stats[9];
    assertTrue(hero.equipItem(0));
    assertEquals(0, hero.stats[27]);
    assertEquals(defence + 100, hero.stats[9]);
    assertEquals(0, hero.stats[15]);
    assertTrue(hero.equipItem(1));
    assertEquals(1, hero.stats[27]);
    assertEquals(defence + 250, hero.stats[9]);
    assertEquals(2, hero.stats[15]);
    assertTrue(hero.equipItem(2));
    assertEquals(3, hero.stats[15]);
    hero.unequipItem(2);
    hero.unequipItem(1);
    assertEquals(-1, hero.stats[27]);
    assertEquals(defence, hero.stats[9]);
    assertEquals(-1, hero.stats[15]);
    // Item.create(-1, 11) carries no resist, so stats[15] stays -1 when it is equipped.
    hero.addItem(Item.create(-1, 11));
    assertTrue(hero.equipItem(3));
    assertEquals(-1, hero.stats[15]);
    hero.addItem(Item.createTemplate((byte)9));
    // At level 14 template 9 can't be equipped.
    hero.stats[0] = 14;
    assertFalse(hero.equipItem(4));
  }

  @Test
  public void goldStopsAt59999() {
    assertEquals(500, hero.getGold());
    assertTrue(hero.addGold(100));
    assertEquals(600, hero.getGold());
    // addGold caps the sum at 59999 and returns false when it had to cap.
    assertFalse(hero.addGold(59400));
    assertEquals(59999, hero.getGold());
    hero.setGold(40000);
    assertEquals(40000, hero.getGold());
  }

  @Test
  public void eachMedicineDoesItsWork() {
    // Kinds 0 and 1 add 1000 HP and fill HP. Kinds 6 and 7 add 100 MP and fill MP. A second kind 3
    // leaves stats[25] at 1. Kinds 4 and 5 add 100 attack and 100 defence.
    for (short kind = 0; kind < 8; ++kind) hero.addSlotCount(kind, 1);
    hero.stats[4] = 10;
    hero.consumeItem(0);
    assertEquals(1010, hero.stats[4]);
    hero.consumeItem(1);
    assertEquals(hero.stats[5], hero.stats[4]);
    hero.stats[6] = 0;
    hero.consumeItem(6);
    assertEquals(100, hero.stats[6]);
    hero.consumeItem(7);
    assertEquals(hero.stats[7], hero.stats[6]);
    hero.consumeItem(3);
    assertEquals(1, hero.stats[25]);
    hero.consumeItem(3);
    assertEquals(1, hero.stats[25]);
    int attack = hero.stats[8], defence = hero.stats[9];
    hero.consumeItem(4);
    hero.consumeItem(5);
    assertEquals("30\u79d2\u5185\u9632\u5fa1\u52a0\u5f3a", hero.popupText);
    assertEquals(attack + 100, hero.stats[8]);
    assertEquals(defence + 100, hero.stats[9]);
    // 30 seconds is 30000 / 70 = 428 ticks, so the boost holds through 427 ticks and ends on the
    // 428th.
    Play.ticks(30 * 1000 / 70 - 1);
    assertEquals(attack + 100, hero.stats[8]);
    Play.ticks(1);
    assertEquals(attack, hero.stats[8]);
    assertEquals(defence, hero.stats[9]);
  }

  /**
   * 8050 exp equals 40*40*5+50, so the hero reaches 41 with 0 exp left. The next need is
   * 41*41*5+50 = 8455, max HP rises by 40 and HP refills. 100 more exp gives no level. At 70, even
   * the whole need keeps the level and shows another popup.
   */
  @Test
  public void expLevelsTheHeroUpToSeventy() {
    int hp = hero.stats[5];
    Actor foe = new Actor();
    foe.stats[10] = 8050;
    hero.absorbExp(foe);
    assertEquals(41, hero.stats[0]);
    assertEquals(0, hero.stats[10]);
    assertEquals(41 * 41 * 5 + 50, hero.stats[24]);
    assertEquals(1, hero.stats[25]);
    assertEquals(hp + 40, hero.stats[5]);
    assertEquals(hero.stats[5], hero.stats[4]);
    assertEquals("\u5347\u81f341\u7ea7", hero.popupText);
    foe.stats[10] = 100;
    hero.absorbExp(foe);
    assertEquals(41, hero.stats[0]);
    hero.setLevel((short)70, true);
    foe.stats[10] = hero.stats[24];
    hero.absorbExp(foe);
    assertEquals(70, hero.stats[0]);
    assertEquals("\u5df2\u5347\u81f3\u6700\u9ad870\u7b49\u7ea7", hero.popupText);
  }
}
