/*
 * Checks Item's static tables and factories: shop template lists, randomly rolled equipment, loot
 * codes, the two text formats, and skill levels with their effect on the hero's stats and MP
 * costs. Skills are raised, activated and cleared through static Item calls, so skill state lives
 * in Item, not in the Player returned by setUp.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class ItemTest {
  private Player hero;

  @Before
  public void setUp() {
    // A fresh game before each test gives the hero its new-game stats, which the skill tests take
    // as their baseline.
    hero = Play.newGame();
  }

  @Test
  public void shopsListTheirTemplateItems() {
    // Category 3 lists seven templates; the checks below read the fields of the first one.
    Item[] items = Item.listItems((byte)3);
    assertEquals(7, items.length);
    assertEquals("\u5e7b\u5f71\u9501\u7532", items[0].getName());
    assertEquals(320, items[0].getPrice());
    assertEquals(5, items[0].getRequiredLevel());
    assertEquals(1, items[0].getCategory());
    assertEquals(100, items[0].stats[1]);
    assertEquals(0, items[0].elementLevels[5]);
    // -1 and 0 are distinct values in elementLevels: this template has -1 at slot 0 and 0 at slot
    // 5.
    assertEquals(-1, items[0].elementLevels[0]);
    // Entries in a shop list take their names from the shared itemNames table, here index 17 for
    // category 8.
    assertEquals(Item.itemNames[17], Item.listItems((byte)8)[0].getName());
    // A category with no list gives null, not an empty array.
    assertNull(Item.listItems((byte)2));
    byte[] ids = Item.copyItemIds((byte)3);
    // Writing to the returned array must leave itemIdsByCategory untouched, so copyItemIds hands
    // out a copy.
    ids[0] = 0;
    assertEquals(10, Item.itemIdsByCategory[3][0]);
  }

  @Test
  public void randomEquipmentRollsWithinItsRanges() {
    boolean[] seen = new boolean[4];
    // 300 rolls make it very likely that every allowed element level shows up at least once.
    for (int n = 0; n < 300; ++n) {
      Item blade = Item.create(4, 3);
      assertEquals("\u7384\u5929\u5b9d\u5200", blade.getName());
      // The range is the roll bounds plus a fixed 120: 60+120=180 to 120+120=240.
      assertTrue(blade.stats[0] >= 60 + 120 && blade.stats[0] <= 120 + 120);
      // The price stays 650 whatever the stats roll.
      assertEquals(450 + 200, blade.getPrice());
      assertTrue(blade.stats[10] >= 5 && blade.stats[10] <= 10);
      assertEquals(15, blade.getRequiredLevel());
      assertEquals(0, blade.getCategory());
      // The element level is used as an index, so any value outside 0..3 would throw here.
      seen[blade.elementLevels[0]] = true;
      assertEquals(-1, blade.elementLevels[3]);
    }
    assertTrue(seen[0] && seen[1] && seen[2]);
    assertFalse(seen[3]);
  }

  @Test
  public void lootMakesAPieceOrRecordsTheCode() {
    Vector npcItems = new Vector();
    assertNull(Item.createLoot(-1, npcItems));
    // Code 105 gives no item and appends the string "5" to npcItems.
    assertNull(Item.createLoot(105, npcItems));
    assertEquals("5", npcItems.elementAt(0));
    boolean plain = false, prefixed = false;
    for (int n = 0; n < 100; ++n) {
      Item ring = Item.createLoot(11, npcItems);
      assertEquals(3, ring.getCategory());
      // stats[14] of -1 means no prefix and the plain name; otherwise it holds 11 or 12.
      if (ring.stats[14] == -1) {
        plain = true;
        assertEquals("\u7389\u914d", ring.getName());
      } else {
        prefixed = true;
        assertTrue(ring.stats[14] == 11 || ring.stats[14] == 12);
      }
    }
    assertTrue(plain && prefixed);
    // Code 11 never records anything, so only the entry from code 105 remains.
    assertEquals(1, npcItems.size());
  }

  @Test
  public void descriptionsNameEveryStat() {
    Item blade = Item.createTemplate((byte)0);
    // describe puts the name in angle brackets, marks sections with & and ends each field with ;.
    assertEquals("<\u51b0\u9b44\u77ed\u5203>&\u653b\u51fb+70;\u4f1a\u5fc3+1;\u51b0\u653b:1\u7ea7;"
        + "\u4ef7\u94b1:230;\u9700\u8981\u7b49\u7ea7:1\u7ea7;&", blade.describe());
    assertEquals("\u51b0\u9b44\u77ed\u5203:   \u7269\u7406\u653b\u51fb\u52a0=70   \u4e70\u4ef7=230"
        + "   \u7206\u51fb\u52a0=1   \u51b0\u51bb\u52a0=30   \u6280\u80fd=1\u9644\u52a0\u653b\u51fb\u5c5e\u6027\uff1a"
        + "\u51b0[0\u7ea7];", blade.toString());
    assertTrue(Item.create(-1, 12).describe().endsWith("\u5ec9\u4ef7\u7684\u9970\u54c1\u3002"));
    assertTrue(Item.describeSkill(1).endsWith("[\u5f53\u524d\u7ea7\u522b:8\u7ea7]"));
    assertTrue(Item.describeSkill(5).endsWith("[\u5c1a\u672a\u4e60\u5f97]"));
  }

  @Test
  public void passiveSkillsMoveTheHeroStats() {
    int hp = hero.stats[5], mp = hero.stats[7], attack = hero.stats[8], defence = hero.stats[9];
    Item.raiseSkill((byte)4);
    assertEquals(8, Item.getSkillLevel((byte)4));
    // Level 8 of skill 4 adds 370-340=30 HP and 140-130=10 MP over the previous level.
    assertEquals(hp + 370 - 340, hero.stats[5]);
    assertEquals(mp + 140 - 130, hero.stats[7]);
    assertEquals(attack + 2 * 10, hero.stats[8]);
    // Defence follows 70% of MP with integer division on each side, so the gain is
    // floor((mp+10)*7/10) - floor(mp*7/10), not always exactly 7.
    assertEquals(defence + (mp + 10) * 7 / 10 - mp * 7 / 10, hero.stats[9]);
    Item.activateSkill((byte)5);
    assertTrue(Item.isLearned((byte)5));
    // Skill 5 adds 200 HP on top of the 30 from skill 4.
    assertEquals(hp + 30 + 200, hero.stats[5]);
    Item.clearSkillState();
    assertFalse(Item.isLearned((byte)1));
  }

  @Test
  public void activeSkillsCostTheirLevelsMp() {
    assertEquals(55, Item.getSkillMpCost((byte)1));
    assertEquals(140, Item.getSkillStat((byte)1, (byte)0));
    assertEquals(30000, Item.getSkillMpCost((byte)5));
    assertEquals(30000, Item.getSkillMpCost((byte)6));
    // A new game has no skill point, so spending one fails.
    assertFalse(hero.trySpendSkillPoint((byte)1));
    hero.addSlotCount((short)3, 1);
    hero.consumeItem(3);
    // Consuming item 3 after adding one to slot 3 grants the point, and spending it brings
    // stats[25] back to 0.
    assertTrue(hero.trySpendSkillPoint((byte)1));
    assertEquals(0, hero.stats[25]);
    // Skill 1 costs 60 MP after the spend, up from 55.
    assertEquals(60, Item.getSkillMpCost((byte)1));
    while (Item.getSkillLevel((byte)2) < 17) Item.raiseSkill((byte)2);
    hero.stats[25] = 2;
    // With skill 2 at level 17, the spend is refused even with two points; the refusal for skill 5
    // also keeps both points.
    assertFalse(hero.trySpendSkillPoint((byte)2));
    assertFalse(hero.trySpendSkillPoint((byte)5));
    assertEquals(2, hero.stats[25]);
  }
}
