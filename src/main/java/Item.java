/*
 * Holds the static tables for equipment, consumables, skills and story text, and builds Item
 * objects from them in two ways: create rolls random stats from a prefix code and then adds fixed
 * per-type stats, while createTemplate copies fixed stats for a numbered template id out of
 * parallel tables. Each Item keeps its numbers in a 19-slot stats array (price at 2, prefix at 14,
 * type at 15, category at 16, required level at 17) plus six elementLevels, which toString and
 * describe turn into text. The static skill methods keep each skill's level and learned flag in
 * the shared skillState table and push skill bonuses into GameState.player.stats. Most methods
 * first compare one of four static integrity keys with an entry of CheckTable.values and return
 * null, 0, false or nothing when they differ.
 */
import java.util.Vector;

public class Item {
  /**
   * Four entries indexed by the category number held in typeCategories and stats[16];
   * categoryPrefixes has one row for each entry.
   */
  public static String categoryNames[] = {
    "\u6b66\u5668","\u76d4\u7532","\u6218\u9774","\u9970\u54c1"
  };
  /**
   * One label per stats slot 0..14; toString walks exactly this length, so slots 15..18 never
   * print there.
   */
  public static final String attributeNames[] = {
    "\u7269\u7406\u653b\u51fb\u52a0","\u7269\u7406\u9632\u5fa1\u52a0",
    "\u4e70\u4ef7","\u6570\u91cf","\u51b0\u6297\u52a0","\u6bd2\u6297\u52a0",
    "\u6655\u6297\u52a0","\u6700\u5927\u8840\u52a0","\u6700\u5927\u5185\u529b\u52a0",
    "\u81ea\u52a8\u56de\u8840\u52a0","\u7206\u51fb\u52a0","\u51b0\u51bb\u52a0",
    "\u4e2d\u6bd2\u52a0","\u7729\u6655\u52a0","\u6280\u80fd"
  };
  /**
   * For stats slot i (0..13) gives the index that toStatArray writes to; -1 (slots 2 and 3) drops
   * the slot. The largest target is 32, so toStatArray needs num of at least 33.
   */
  public static final short attrIndexMap[] = {
    8, 9, -1, -1, 21, 23, 22, 5, 7, 30, 32, 12, 13, 14
  };
  /**
   * Indexed by prefix code 0..12 and put in front of the type name by create; codes 0, 5 and 10
   * give an empty string, and they are also the prefixStatRanges rows that roll nothing.
   */
  private static final String prefixNames[] = {
    "","\u51b0\u9b44","\u70c8\u7130","\u9752\u971c","\u7384\u5929",
    "","\u5929\u8695","\u91d1\u7f15","\u5e7b\u5f71","\u98ce\u4e91","",
    "\u78a7\u7389", "\u7425\u73c0"
  };
  /**
   * One row per prefix code, the same 13 rows as prefixNames, empty at codes 0, 5 and 10.
   */
  public static final byte lootIndexes[][] = {
    {},
    {0},
    {0},
    {0},
    {0},
    {},
    {1,2},
    {1,2},
    {1,2},
    {1,2},
    {},
    {3},
    {3}
  };
  /**
   * For each of the four categories, the prefix codes createLoot may pick; a category-3 item (type
   * 11 or 12) gets prefix 11 or 12 at random.
   */
  public static final byte categoryPrefixes[][] = {
    {1,2,3,4}, {6,7,8,9}, {6,7,8}, {11,12}
  };
  /**
   * Indexed [prefix][stats slot 0..13]; rollStats draws between the two values, sets the slot to 0
   * for an empty entry, and skips column 3, whose one-value entries are never used as a range. A
   * fixed pair such as {150,150} always gives 150.
   */
  private static final short prefixStatRanges[][][] = { //按前缀随机生成属性的下限上限
    {
      {},{},{},{0},{},{},{},{},{},{},{},{},{},{}
    },
    {
      {40,80},{},{150,150},{2},{},{},{},{},{},{},{1,5},{30,30},{},{}
    },
    {
      {40,80},{},{150,150},{2},{},{},{},{},{},{},{1,5},{},{},{30,30}
    },
    {
      {40,80},{},{150,150},{2},{},{},{},{},{},{},{1,5},{},{30,30},{}
    },
    {
      {60,120},{},{450,450},{4},{},{},{},{},{},{},{5,10},{30,30},{30,30},{30,30},
    },
    {
      {},{},{},{0},{},{},{},{},{},{},{},{},{},{},
    },
    {
      {},{20,60},{200,200},{1},{},{100,100},{},{},{},{},{},{},{},{}
    },
    {
      {},{20,60},{200,200},{1},{100,100},{},{},{},{},{},{},{},{},{}
    },
    {
      {},{20,60},{200,200},{1},{},{},{100,100},{},{},{},{},{},{},{}
    },
    {
      {},{30,80},{400,400},{3},{100,100},{100,100},{100,100},{},{},{},{},{},{},{}
    },
    {
      {},{},{},{0},{},{},{},{},{},{},{},{},{},{},
    },
    {
      {},{},{300,300},{3},{},{},{},{150,500},{15,100},{1,30},{},{},{},{}
    },
    {
      {},{},{300,300},{3},{},{},{},{50,200},{60,140},{3,15},{},{},{},{}
    }
  };
  /**
   * Indexed [element 0..5][level 0..3]; rollStats reads only column 0, the percent width of each
   * level's band counted down from 100. Widths in rows 0..2 sum to exactly 100.
   */
  public static final short affixChances[][][] = {
    {
      {50,50,5},{35,50,10},{15,50,15},{0,50,20}
    },
    {
      {50,80,10},{35,120,15},{15,160,20},{0,200,30}
    },
    {
      {50,0,2},{35,0,3},{15,0,4},{0,0,6}
    },
    {
      {50,0,2},{35,0,7},{15,0,12},{15,0,12}
    },
    {
      {50,40,5},{35,60,10},{15,80,15},{15,100,15}
    },
    {
      {50,0,1},{35,0,2},{15,0,3},{15,0,3}
    }
  };
  public static final String effectDescriptions[] = {
    "降低５０%的速度，持续３秒",
    "降低５０%的速度，持续６秒",
    "降低５０%的速度，持续９秒",
    "使主角每秒中毒２点血，持续１５秒",
    "使主角每秒中毒５点血，持续３０秒",
    "使主角每秒中毒１０点血，持续５０秒",
    "使主角眩晕２秒",
    "使主角眩晕３秒",
    "使主角眩晕５秒",
    "原效果减２秒",
    "原效果减４秒",
    "原效果减６秒",
    "原效果减１点伤害，减８秒",
    "原效果减３点伤害，减１５秒",
    "原效果减３点伤害，减１５秒",
    "原效果减１秒",
    "原效果减２秒",
    "原效果减３秒"
  };
  /**
   * Indexed by type code 0..12 and appended after the prefix name by create; typeCategories and
   * typeStats use the same index.
   */
  private static final String typeNames[] = {
    "短刃", "长刀", "银刀", "宝刀", "侠衣", "锁甲", "链甲", "宝甲",
    "皮靴", "马靴", "长靴", "玉配","戒指"
  };
  /**
   * Maps type code to category: codes 0-3 give 0, 4-7 give 1, 8-10 give 2, 11-12 give 3.
   */
  public static final byte typeCategories[] = {
    0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 3, 3
  };
  /**
   * Per type code, applyTypeStats adds the first three values to stats[0], stats[1] and stats[2]
   * (price) and stores the fourth in stats[17], the required level.
   */
  private static final short typeStats[][] = {
    {30, 0, 80, 1}, {60, 0, 100, 5},
    {90, 0, 150, 10}, {120, 0, 200, 15},
    {0, 50, 80, 1}, {0, 80, 120, 5},
    {0, 120, 180, 10}, {0, 150, 200, 15},
    {0, 20, 50, 1}, {0, 50, 100, 3},
    {0, 80, 150, 7}, {0, 0, 200, 5},
    {0, 0, 200, 5}
  };

  /**
   * Order matches the elementLevels index; toString labels elementLevels[k] with elementNames[k],
   * and across this class the first three pair with stats 11..13 and the last three with stats
   * 4..6.
   */
  public static final String elementNames[] = { "冰", "毒", "晕", "冰抗", "毒抗", "晕抗" };
  /**
   * Eight rows of {name, description}; medicineEffects has one row per entry in the same order,
   * two of them empty.
   */
  public static final String medicineInfo[][] = {
    {"\u4e5d\u8f6c\u7389\u9732\u4e38", "\u56de\u590d\u751f\u547d\u503c1000\u70b9"},
    {"\u8fd8\u9633\u8865\u8840\u4e39", "\u56de\u590d\u751f\u547d\u503c2000\u70b9"},
    {"\u795b\u6bd2\u6563", "\u89e3\u9664\u4e2d\u6bd2\u72b6\u6001"},
    {"\u6b66\u6797\u79d8\u7b08", "\u6c38\u4e45\u589e\u52a0\u4eba\u72691\u70b9\u6280\u80fd"},
    {"\u5927\u529b\u4e38", "\uff13\uff10\u79d2\u5185\u589e\u52a0\u653b\u51fb"},
    {"\u91d1\u521a\u4e38", "\uff13\uff10\u79d2\u5185\u589e\u52a0\u9632\u5fa1"},
    {"\u767e\u82b1\u9732", "\u56de\u590d\u5185\u529b\u503c100\u70b9"},
    {"\u5143\u6c14\u901a\u795e\u9732", "\u56de\u590d\u5185\u529b\u503c500\u70b9"}
  };
  public static final short medicineEffects[][] = {
    {4,1000,5}, {4,2000,10}, {}, {}, {8,100,30}, {9,100,30},
    {6,100,4}, {6,500,7}
  };
  /**
   * Built by create as prefix name plus type name, or copied from itemNames by createTemplate;
   * sameItem compares it first.
   */
  public String name;
/**
 * Returns true when names, every stats slot and every elementLevels entry match; templateId and
 * typeIndex are not compared. The constructor fixes the array lengths at 19 and 6, so indexing i2
 * by i1's lengths stays in range for Items built by this class.
 */
public static final boolean sameItem(Item i1,Item i2){
  if(integrityKeyA!=CheckTable.values[14])return false;
  if( !i1.name.equals(i2.name) )
    return false;
  for(int i=i1.stats.length-1; i>=0; --i)
    if( i1.stats[i] != i2.stats[i] )
      return false;
  for(int i=i1.elementLevels.length-1; i>=0; --i)
    if( i1.elementLevels[i] != i2.elementLevels[i] )
      return false;
  return true;
}
  /**
   * A negative prefix, as passed by create(-1, ...), gives "", so the name is just the type name;
   * non-negative codes must stay below 13.
   */
  private static final String prefixName(short prefix){
    if(integrityKeyA!=CheckTable.values[14])return null;
    if( prefix >= 0 )
      return prefixNames[prefix];
    return ""; }
  /**
   * 根据前缀随机生成装备属性
   */
  private static final void rollStats(Item i){
    if(integrityKeyA!=CheckTable.values[14])return;
    // stats[14] must be 0..12 here; create calls this only for a prefix of 0 or more. Every slot
    // 0..13 except 3 is overwritten, so values placed earlier are lost, which is why create adds
    // type stats only afterwards.
    short prefix=i.stats[14];
    for(int j=0; j<prefixStatRanges[0].length; ++j){
      if( prefixStatRanges[prefix][j].length == 0 ){
        i.stats[j]=0;
        continue;
      }
      // Column 3 keeps whatever stats[3] already holds (0 in a fresh Item), because its entries
      // hold one value and are never rolled.
      if( j != 3 )
        i.stats[j]=(short)Rand.between(prefixStatRanges[prefix][j][0],
          prefixStatRanges[prefix][j][1]);
    }
    // var carries the stat that gates each element: elements 0..2 read stats 11..13 and elements
    // 3..5 read stats 4..6, the same pairing describe and createTemplate use. An element whose
    // stat is 0 keeps level -1.
    short var=0;
    for(int j=0; j<i.elementLevels.length; ++j){
      switch(j){
        case 0:
          var=i.stats[11];
          break;
        case 1:
          var=i.stats[12];
          break;
        case 2:
          var=i.stats[13];
          break;
        case 3:
          var=i.stats[4];
          break;
        case 4:
          var=i.stats[5];
          break;
        case 5:
          var=i.stats[6];
          break;
      }
      if(var!=0){
        // Bands are laid out downward from pos=100: level lvl wins when ran falls in [pos - width,
        // pos), otherwise pos drops by that width. With row 0 widths 50,35,15,0, ran 20 misses
        // [50,100), hits [15,50) and gives level 1; ran 10 lands in [0,15) and gives level 2; a
        // zero width is never chosen.
        int ran=Rand.below(100), pos=100;
        for(int lvl=0; lvl<affixChances[j].length; ++lvl)
          if(ran<pos&&ran>=pos-affixChances[j][lvl][0]){
            i.elementLevels[j]=(short)lvl;
            break;
          }else pos -= affixChances[j][lvl][0];
      }
    }
  }
  /**
   * A negative type gives "", codes 0..12 give the typeNames entry.
   */
  private static final String typeName(short type){
    if(integrityKeyB!=CheckTable.values[15])return null;
    if( type >= 0 )
      return typeNames[type];
    return ""; }
  /**
   * Returns -1 for a negative type, which create then stores in stats[16].
   */
  private static final byte typeCategory(short type) {
    if(integrityKeyB!=CheckTable.values[15])return 0;
    if( type >= 0 )
      return typeCategories[type];
    return -1; }
  /**
   * stats[15] must be a type code 0..12. Columns 0..2 are added onto the rolled values; column 3
   * replaces stats[17]. Prefix 1 with type 0 gives stats[2] = 150 + 80 = 230 and stats[17] = 1,
   * the same price and level as itemTemplates entry {1,0,230,1}.
   */
  private static final void applyTypeStats(Item i){
    if(integrityKeyC!=CheckTable.values[16])return;
    short type=i.stats[15];
    for(int j=0; j<typeStats[type].length; ++j){
      if( j == 3 ){
        i.stats[17]=typeStats[type][j];
      }else{
        i.stats[j]+=typeStats[type][j];
      }
    }
  }
  /**
   * @param prefix 前缀数字代号
   * @param tcode 类型数字代号
   * @return Item对象
   */
  public static final Item create(int prefix, int tcode) {
    if(integrityKeyB!=CheckTable.values[15])return null;
    // Category, prefix and type are stored first because rollStats and applyTypeStats read
    // stats[14] and stats[15]. Rolling before adding lets the type bonus stack on the random
    // value: prefix 1 with type 0 gives attack 40..80 plus 30, so 70..110. With prefix -1 nothing
    // is rolled and only the type stats apply; templateId stays -1.
    Item i=new Item();
    i.stats[16]=typeCategory((short)tcode);
    i.stats[14]=(short)prefix;
    i.stats[15]=(short)tcode;
    if(prefix>=0)rollStats(i);
    if(tcode>=0)applyTypeStats(i);
    i.name=new StringBuffer().append(prefixName(i.stats[14])).
      append(typeName(i.stats[15])).toString();
    // Here typeIndex holds the type code; createTemplate stores an itemLevelReqs value in it
    // instead.
    i.typeIndex=(short)tcode;
    return i; }
  /**
   * Stays -1 for items from create; createTemplate sets it to the template id.
   */
  public short templateId=-1;
  public short stats[];
  public short typeIndex;
  /**
   * Element levels start at -1, meaning no level; toString skips negative levels.
   */
  public Item() { stats=new short[19]; elementLevels=new short[]{-1,-1,-1,-1,-1,-1}; }
  /**
   * Prints each nonzero slot 0..14 with its attributeNames label, so the prefix code in slot 14
   * shows too, then every element level of 0 or more as stored (0-based), whereas describe adds 1.
   */
  public String toString() {
    if(integrityKeyA!=CheckTable.values[14])return null;
    String s=new StringBuffer().append(name).append(":").toString();
    for(int i=0; i<attributeNames.length; ++i)
      if( stats[i] != 0 )
        s=new StringBuffer().append(s).append("   ").
          append(attributeNames[i]).append("=").
          append(stats[i]).toString();
    s=new StringBuffer().append(s).append("附加攻击属性：").toString();
    for(int i1=0; i1<elementLevels.length; ++i1)
      if(elementLevels[i1]>=0)
        s=new StringBuffer().append(s).append(elementNames[i1]).
            append("[").append(elementLevels[i1]).append("级];").
            toString();
    return s; }
  public String getName(){if(integrityKeyB!=CheckTable.values[15])return null;return name; }
  /**
   * stats[2] comes from the prefix roll plus type price in create, or straight from itemTemplates
   * in createTemplate.
   */
  public short getPrice(){if(integrityKeyD!=CheckTable.values[17])return 0;return stats[2]; }

  public short getCategory(){if(integrityKeyB!=CheckTable.values[15])return 0;return stats[16]; }
  public short getRequiredLevel(){if(integrityKeyA!=CheckTable.values[14])return 0;return stats[17]; }
  /**
   * The name header is followed by '&' and the level segment ends with ';&'. Element segments are
   * gated by the element's stat being positive, not by its level, and print level + 1; template 0
   * has stats[11]=30 and elementLevels[0]=0, shown as level 1.
   */
  public String describe() {
    if(integrityKeyD!=CheckTable.values[17])return null;
    String s=new StringBuffer().append("<").append(name).append(">&").toString();
    short var=0;
    if((var=stats[0])>0)
      s=new StringBuffer().append(s).append("攻击+").
        append(var).append(";").toString();
    if((var=stats[1])>0)
      s=new StringBuffer().append(s).append("防御+").
        append(var).append(";").toString();
    if((var=stats[7])>0)
      s=new StringBuffer().append(s).append("生命+").
        append(var).append(";").toString();
    if((var=stats[8])>0)
      s=new StringBuffer().append(s).append("内力+").
        append(var).append(";").toString();
    if((var=stats[9])>0)
      s=new StringBuffer().append(s).append("回血+").
        append(var).append(";").toString();
    if((var=stats[10])>0)
      s=new StringBuffer().append(s).append("会心+").
        append(var).append(";").toString();
    if((var=stats[11])>0)
      s=new StringBuffer().append(s).append("冰攻:").
        append(elementLevels[0]+1).append("级;").toString();
    if((var=stats[12])>0)
      s=new StringBuffer().append(s).append("毒攻:").
        append(elementLevels[1]+1).append("级;").toString();
    if((var=stats[13])>0)
      s=new StringBuffer().append(s).append("晕攻:").
        append(elementLevels[2]+1).append("级;").toString();
    if((var=stats[4])>0)
      s=new StringBuffer().append(s).append("冰抗:").
        append(elementLevels[3]+1).append("级;").toString();
    if((var=stats[5])>0)
      s=new StringBuffer().append(s).append("毒抗:").
        append(elementLevels[4]+1).append("级;").toString();
    if((var=stats[6])>0)
      s=new StringBuffer().append(s).append("晕抗:").
        append(elementLevels[5]+1).append("级;").toString();

    s=new StringBuffer().append(s).
      append("价钱:").append(getPrice()).append(";").toString();
    s=new StringBuffer().append(s).
      append("需要等级:").append(getRequiredLevel()).
      append("级;&").toString();
    // Only unprefixed items (stats[14] == -1) of category 3 get the trailing note; stats[15] must
    // be a valid type code here.
    if(stats[14]==-1){
      short cat=typeCategories[stats[15]];
      if(cat==3)
        s=new StringBuffer().append(s).append("廉价的饰品。").
          toString();
    }
    return s; }
  /**
   * Six entries, -1 for none, otherwise a level 0..3 from rollStats or the fourth value of an
   * itemEffects entry.
   */
  public short elementLevels[];
  /**
   * Copies stats 0..13 into a fresh array of size num through attrIndexMap: stats[0] lands at 8
   * and stats[9] at 30. Unmapped positions stay 0; a num below 33 throws
   * ArrayIndexOutOfBoundsException when slot 32 is written.
   */
  public short[] toStatArray(int num) {
    if(integrityKeyD!=CheckTable.values[17])return null;
    short[] values=new short[num];
    for(int i=0; i<attrIndexMap.length; ++i) {
      short slot=attrIndexMap[i];
      if(slot==-1)continue;
      values[slot]=stats[i];
    }
    return values;
  }

  /**
   * Only shop types 1, 3, 5, 7 and 8 are served; others give null. Each id in that
   * itemIdsByCategory row becomes a fresh template Item in row order, so type 8 gives templates 17
   * and 20.
   */
  public static final Item[] listItems(byte shopType) {
    if(integrityKeyD!=CheckTable.values[17])return null;
    if(shopType!=1&&shopType!=3&&shopType!=5&&
        shopType!=7&&shopType!=8)
      return null;
    Vector v=new Vector();
    switch(shopType) {
      case 1:
      case 3:
      case 5:
      case 7:
      case 8:
        for(int i=0; i<itemIdsByCategory[shopType].length; ++i){
          v.addElement(Item.createTemplate(itemIdsByCategory[shopType][i]));
        }
      break;
    }
    Item[] items=new Item[v.size()];
    for(int i=0; i<v.size(); ++i)
      items[i]=(Item)v.elementAt(i);
    return items;
  }
  /**
   * Indexed by template id 0..27, parallel to itemTemplates, itemEffects and itemLevelReqs, which
   * all have 28 entries.
   */
  public static final String itemNames[] = {
    "\u51b0\u9b44\u77ed\u5203", "\u51b0\u9b44\u94f6\u5200", "\u70c8\u7130\u77ed\u5203",
    "\u70c8\u7130\u5b9d\u5200", "\u9752\u971c\u77ed\u5200", "\u9752\u971c\u94f6\u5200",
    "\u5929\u8695\u4fa0\u8863", "\u5929\u8695\u94fe\u7532", "\u91d1\u7f15\u9501\u7532",
    "\u91d1\u7f15\u5b9d\u7532", "\u5e7b\u5f71\u9501\u7532", "\u5e7b\u5f71\u94fe\u7532",
    "\u5929\u8695\u76ae\u9774", "\u5e7b\u5f71\u9a6c\u9774", "\u91d1\u7f15\u957f\u9774",
    "\u78a7\u7389\u7389\u4f69", "\u7425\u73c0\u6212\u6307", "\u98ce\u4e91\u7532", "\u7409\u7483\u9774",
    "\u82cd\u677e\u6212", "\u7384\u5929\u5200", "\u6df7\u5929\u7532", "\u78d0\u9f99\u7389",
    "\u9e23\u6708\u5200", "\u6d17\u6708\u5200", "\u6df7\u5929\u7532", "\u78d0\u9f99\u7389",
    "\u98de\u8679\u9774"
  };
    /**
     * createTemplate copies the four columns into stats[14], stats[15], stats[2] and stats[17].
     */
    public static final short itemTemplates[][] = {
    //前缀, 类型, 价格, 等级
      {1,0,230,1},{1,2,400,10},
      {2,0,230,1},{2,3,500,15},
      {3,0,230,1},{3,2,400,10},
      {6,4,280,1},{6,6,480,10},
      {7,5,320,5},{7,7,500,15},
      {8,5,320,5},{8,6,480,10},
      {6,8,250,1},{8,9,300,3},
      {7,10,350,7},{11,11,500,5},
      {12,12,500,5},
      {9,7,10000,1},{9,10,1,1},
      {12,11,1,1},{4,3,10000,1},
      {9,7,1,1},{11,11,1,1},{4,3,1,1},
      {4,3,1,1},{9,7,1,1},{11,11,1,1},
      {9,10,1,1}
    };
  /**
   * Four mutable static ints; each guarded method compares one of them with CheckTable.values: A
   * with 14, B with 15, C with 16, D with 17.
   */
  public static int integrityKeyA=46349;public static int integrityKeyB=12520;
  public static int integrityKeyC=39820;public static int integrityKeyD=7692;
  /**
   * Per template id, each entry is {stats slot, value, value} or {stats slot, value, value,
   * element level}; createTemplate writes column 1 into the slot and, for four-value entries,
   * column 3 into the element level tied to that slot. Column 2 is not read here.
   */
  public static final short itemEffects[][][] = {
    {{0,70,70},{10,1,1},{11,30,30,0}},{{0,130,130},{10,3,3},{11,30,30,1}},
    {{0,70,70},{10,1,1},{13,30,30,0}},{{0,160,160},{10,3,3},{13,30,30,1}},
    {{0,70,70},{10,2,2},{12,30,30,0}},{{0,130,130},{10,3,3},{12,30,30,1}},
    {{1,70,70},{5,100,100,0}},{{1,150,150},{5,100,100,1}},
    {{1,100,100},{4,100,100,0}},{{1,170,170},{4,100,100,1}},
    {{1,100,100},{6,100,100,0}},{{1,140,140},{6,100,100,1}},
    {{1,40,40},{5,100,100,0}},{{1,70,70},{6,100,100,0}},
    {{1,100,100},{4,100,100,0}}, {{7,100,100},{8,15,15},{9,5,5}},
    {{7,50,50},{8,60,60},{9,3,3}},

    {{1,180,180},{4,100,100,2},{5,100,100,2}},
    {{1,140,140},{6,100,100,2}},
    {{7,220,220},{8,100,100},{9,10,10}},
    {{0,180,180},{10,10,10},{11,30,30,2},{13,30,30,2},{12,30,30,2}},
    {{1,250,250},{4,100,100,2},{5,100,100,2},{6,100,100,2}},
    {{7,500,500},{8,200,200},{9,25,25}},
    {{0,250,250},{10,10,10},{13,50,50,3}},
    {{0,300,300},{10,20,20},{11,30,30,3},{13,30,30,3},{12,30,30,3}},
    {{1,250,250},{4,100,100,2},{5,100,100,2},{6,100,100,2}},
    {{7,500,500},{8,200,200},{9,25,25}},
    {{1,200,200},{4,100,100,2},{5,100,100,2},{6,100,100,2}}
  };
  /**
   * Nine rows of template ids, indexed by the shopType passed to listItems or the category passed
   * to copyItemIds.
   */
  public static final byte itemIdsByCategory[][] = {
    {0,2,4},
    {0,2,4,6,8,10},
    {0,1,2,6,3},
    {10,11,13,15,1,5,4},
    {1,2,7,4,5,3},
    {3,8,9,14,16},
    {1,3,4,5,7},
    {3,8,9,14,16},
    {17,20}
  };
  /**
   * One value per template id; createTemplate stores it in typeIndex, while stats[17] comes from
   * itemTemplates.
   */
  public static final short itemLevelReqs[]={
    0,0,
    1,1,
    3,3,
    6,6,
    7,7,
    8,8,
    12,12,
    13,
    14,
    15,
    16,
    17,
    21,
    19,
    22, 22, 22, 22, 22, 22,
    15
  };
  public static final short itemPrices[] = {500, 800, 300, 4000, 500, 500, 200, 800 };
  /**
   * Returns a new array, so callers can change it without altering the shared table; category must
   * be 0..8.
   */
  public static final byte[] copyItemIds(byte category) {
    if(integrityKeyB!=CheckTable.values[15])return null;
    byte[] ids=new byte[itemIdsByCategory[category].length];
    System.arraycopy(itemIdsByCategory[category],0,ids,0,ids.length);
    return ids;
  }
  /**
   * id must be 0..27. Unlike create, nothing is rolled and typeStats is not applied: every stat
   * comes from the template and its effect list, assigned rather than added.
   */
  public static final Item createTemplate(byte id) {
    if(integrityKeyB!=CheckTable.values[15])return null;
    Item i=new Item();
    i.name=itemNames[id];
    i.templateId=id;
    short[] t=itemTemplates[id];
    i.stats[14]=t[0];
    i.stats[15]=t[1];
    i.stats[16]=typeCategory(i.stats[15]);
    i.stats[2]=t[2];
    i.stats[17]=t[3];
    for(int i1=0; i1<=5; ++i1) i.elementLevels[i1]=-1;
    short[][] ef=itemEffects[id];
    // For id 0, {0,70,70} sets stats[0]=70, {10,1,1} sets stats[10]=1, and {11,30,30,0} sets
    // stats[11]=30 and elementLevels[0]=0.
    for(int j=0; j<ef.length; ++j) {
      if(ef[j].length==4) {
        i.stats[ef[j][0]]=ef[j][1];
        short s=ef[j][3];
        // Slots 11, 12, 13 map to elements 0, 1, 2 and slots 4, 5, 6 to elements 3, 4, 5,
        // mirroring rollStats; other slots with a fourth value set no level.
        switch(ef[j][0]) {
          case 11: i.elementLevels[0]=s; break;
          case 12: i.elementLevels[1]=s; break;
          case 13: i.elementLevels[2]=s; break;
          case 4: i.elementLevels[3]=s; break;
          case 5: i.elementLevels[4]=s; break;
          case 6: i.elementLevels[5]=s; break;
          default: break;
        }
      } else {
        i.stats[ef[j][0]]=ef[j][1];
      }
    }
    i.typeIndex=itemLevelReqs[id];
    return i;
  }

  public static final String storyNotes[][] = {
    { "\u86c7", "\u672a\u77e5" },
    { "\u9c81\u3001\u8427\u4e8c\u957f\u8001\u4ee4\u724c",
      "\u4e10\u5e2e\u9c81\u3001\u8427\u4e8c\u4f4d\u957f\u8001\u7684\u4ee4\u724c\uff0c\u672c\u5728\u94b1\u4e0d\u5c3d\u8eab\u4e0a\u3002\u94b1\u4e0d\u5c3d\u5728\u8df3\u7a97\u65f6\u4e22\u843d\uff0c\u540e\u88ab\u8042\u51e1\u5f97\u5230\u3002" },
    { "\u592a\u5e73\u738b\u5e9c\u4ee4\u724c",
      "\u7531\u6b7b\u53bb\u7684\u53e4\u8463\u5546\u4eba\u8eab\u4e0a\u627e\u5f97\uff0c\u8042\u51e1\u7531\u6b64\u6000\u7591\u8fd9\u4e9b\u4e8b\u4ef6\u4e0e\u592a\u5e73\u738b\u5e9c\u6709\u5173\u3002" },
    { "\u4fe1\u7b3a",
      "\u6797\u6708\u82b3\u5728\u8fb9\u57ce\u5ba2\u6808\u6d88\u5931\u540e\uff0c\u8042\u51e1\u5728\u684c\u5b50\u4e0a\u627e\u5230\u7684\u4fe1\u7b3a\uff0c\u4e0a\u9762\u5199\u7740\u201c\u60f3\u8981\u89c1\u5230\u6797\u6708\u82b3\uff0c\u5341\u65e5\u540e\u8944\u9633\u57ce\u5357\u5916\u5c71\u795e\u5e99\u89c1\u3002\u201d" },
    { "\u767d\u9a6c", "\u6309\u201c7\u201d\u952e\u53ef\u9a91\u4e58\u3002\u4e00\u4e9b\u7279\u6b8a\u5730\u70b9\u4e0d"
      +"\u53ef\u9a91\u4e58\u3002" },
    { "\u7ed9\u6653\u96ef\u7684\u4fe1", "\u6653\u4e3d\u5199\u7ed9\u6653\u96ef\u7684\u4fe1" },
    { "\u7834\u788e\u7684\u4e66\u9875", "\u2026\u2026\u57cb\u4e8e\u534e\u5c71\u540e\u5c71\u2026\u2026\u4e4b"
      +"\u4e0b\u2026\u2026" },
    { "\u7ebf\u7d22\u7eb8\u6761\u4e00", "\u9152\u4e0d\u9189\u4eba\u4eba\u81ea\u9189\uff0c\u82b1\u4e0d\u8ff7"+
      "\u4eba\u4eba\u81ea\u8ff7\u3002" },
    { "\u7ebf\u7d22\u7eb8\u6761\u4e8c",
      "\u65e5\u5149\u7167\u4e0d\u5230\u7684\u5730\u65b9\uff0c\u6709\u4ed6\u60f3\u5bfb\u627e\u7684\u76ee\u6807\uff0c\u4ea6\u662f\u4f60\u7684\u7b54\u6848\u3002" },
    { "\u7b1b\u5b50\u4e50\u8c31",
      "\u5728\u57ce\u897f\u9189\u4ed9\u697c\u5916\u7528\u7b1b\u5b50\u5439\u594f\u4e50\u8c31\u6765\u8054\u7edc\u91d1\u9999\u7389" },
    { "\u77f3\u5934",
      "\u770b\u4f3c\u5e73\u51e1\u53c8\u4e0d\u5e73\u51e1\u7684\u77f3\u5934\uff0c\u4e0a\u9762\u597d\u50cf\u523b\u7740\u4e09\u4e2a\u5b57\u6bcd\uff0c\u4e0d\u77e5\u6709\u4f55\u7528\u5904\u3002" },
    { "\u91d1\u9999\u7389\u4fe1\u7269",
      "\u91d1\u9999\u7389\u7684\u4fe1\u7269\uff0c\u8054\u7cfb\u9189\u4ed9\u697c\u9644\u8fd1\u7684\u738b\u8001\u677f\u4e4b\u7528\u3002" },
  };
  /**
   * Six entries in the same order as skillDescriptions and skillLevels; a skill id indexes all
   * three.
   */
  public static final String skillNames[] = {
    "月缺刀法", "血战八方", "追星斩", "霹雳斩", "易筋经", "洗髓经"
  };
  /**
   * Indices into GameState.player.stats used for skill bonuses.
   */
  private static final short PHYSICSATK=8;
  private static final short MAX_NEILI=7;
  private static final short NEILI=6;
  private static final short LIFE=5;
  private static final short physicsDEF=32;
  /**
   * Column k of a skillLevels row goes to player slot skillStatSlots[k]; column 1 (slot 6) is
   * skipped when bonuses are applied and is read by getSkillMpCost instead.
   */
  static public final short skillStatSlots[]={
    PHYSICSATK,NEILI,LIFE,MAX_NEILI,physicsDEF
  };

  public static final String skillDescriptions[] = {
    "\u8042\u51e1\u5c11\u65f6\u6708\u4e0b\u4fee\u4e60\u6240\u609f\u5200\u6cd5\u3002",
    "\u6708\u7f3a\u5200\u6cd5\u4e2d\u7684\u7edd\u6280\uff0c\u5a01\u529b\u7edd\u4f26\u3002\u4f46\u662f"+
      "\u4e5f\u9700\u8981\u8981\u6781\u6df1\u539a\u7684\u5185\u529b\u3002",
    "\u6b64\u62db\u9700\u8981\u6781\u901f\u652f\u6301\uff0c\u6070\u4f3c\u6d41\u661f\u7834\u7a7a\uff0c"+
      "\u552f\u5feb\u4e0d\u7834\u3002",
    "\u8df3\u8dc3\u5e76\u4ee5\u9739\u96f3\u4e4b\u52bf\u4e0b\u65a9\uff0c\u5bf9\u5012\u5730\u8005\u5177\u6709\u4e00\u51fb\u5fc5\u6740\u4e4b\u6548\uff0c\u4f46\u9700\u8981\u6781\u9ad8\u7684\u6280\u5de7\u3002",
    "\u6613\u7b4b\u7ecf\uff0c\u5c11\u6797\u7edd\u5b66\uff0c\u589e\u957f\u5185\u529b\u751f\u547d\u3002",
    "\u6d17\u9ad3\u7ecf\uff0c\u5c11\u6797\u7edd\u5b66\uff0c\u5927\u5e45\u589e\u957f\u751f\u547d\u3002"
  };
  /**
   * 每个技能各等级的五项属性值，按 skillStatSlots 对应到角色属性
   */
  private static final int skillLevels[][][] = {
    {
      {15,0,0,0,0},{30,0,0,0,0},{45,0,0,0,0},{60,0,0,0,0},
      {75,0,0,0,0},{90,0,0,0,0},{105,0,0,0,0},{120,0,0,0,0},
      {135,0,0,0,0},{150,0,0,0,0},{165,0,0,0,0},{180,0,0,0,0},
      {195,0,0,0,0},{210,0,0,0,0},{225,0,0,0,0},{240,0,0,0,0},
      {255,0,0,0,0},{270,0,0,0,0},
    },
    {
      {40,20,0,0,0},{50,25,0,0,0},{60,30,0,0,0},{70,35,0,0,0},
      {80,40,0,0,0},{100,45,0,0,0},{120,50,0,0,0},{140,55,0,0,0},
      {160,60,0,0,0},{180,65,0,0,0},{200,70,0,0,0},{220,75,0,0,0},
      {240,80,0,0,0},{260,85,0,0,0},{280,90,0,0,0},{300,95,0,0,0},
      {320,100,0,0,0},{340,105,0,0,0},
    },
    {
      {10,1,0,0,0},{15,1,0,0,0},{20,2,0,0,0},{25,2,0,0,0},
      {30,5,0,0,0},{35,8,0,0,0},{40,11,0,0,0},{45,14,0,0,0},
      {50,17,0,0,0},{55,20,0,0,0},{80,23,0,0,0},{105,26,0,0,0},
      {130,29,0,0,0},{155,32,0,0,0},{180,35,0,0,0},{205,38,0,0,0},
      {230,41,0,0,0},{255,44,0,0,0},
    },
    {
      {20,20,0,0,0},{30,21,0,0,0},{40,22,0,0,0},{50,23,0,0,0},
      {60,28,0,0,0},{70,30,0,0,0},{80,32,0,0,0},{90,34,0,0,0},
      {100,36,0,0,0},{120,38,0,0,0},{140,40,0,0,0},{160,42,0,0,0},
      {180,44,0,0,0},{200,46,0,0,0},{220,48,0,0,0},{240,50,0,0,0},
      {260,52,0,0,0},{280,54,0,0,0},
    },
    {
      {0,0,130,60,1},
      {0,0,160,70,2},
      {0,0,190,80,3},
      {0,0,220,90,4},
      {0,0,250,100,5},
      {0,0,280,110,6},
      {0,0,310,120,7},
      {0,0,340,130,8},
      {0,0,370,140,9},
      {0,0,480,150,10},
      {0,0,580,170,10},
      {0,0,680,190,10},
      {0,0,780,210,10},
      {0,0,880,230,10},
      {0,0,980,250,10},
      {0,0,1080,270,10},
      {0,0,1180,290,10},
      {0,0,1280,310,10},
    },
    {
      {0,0,200,0,0},
      {0,0,400,0,0},
      {0,0,600,0,0},
      {0,0,800,0,0},
      {0,0,1000,0,0},
      {0,0,1200,0,0},
      {0,0,1400,0,0},
      {0,0,1600,0,0},
      {0,0,1800,0,0},
      {0,0,2000,0,0},
      {0,0,2200,0,0},
      {0,0,2400,0,0},
      {0,0,2600,0,0},
      {0,0,2800,0,0},
      {0,0,3000,0,0},
      {0,0,3200,0,0},
      {0,0,3400,0,0},
      {0,0,3600,0,0},
    }
  };

  // 每个技能：{等级, 是否已习得}
  public static short skillState[][] = {
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
    { 0, 0 },
  };
  /**
   * Zeroes level and learned flag in all nine rows; player stats already raised by skills are not
   * touched.
   */
  public static final void clearSkillState() {
    if(integrityKeyB!=CheckTable.values[15])return;
    for(int i=0; i<skillState.length; ++i) {
      for(int j=0; j<skillState[i].length; ++j) {
        skillState[i][j]=0;
      }
    }
  }

  /**
   * For skills 0, 4 and 5 it swaps the current level's bonus for the next level's in every slot
   * except column 1: skill 0 at level 0 has slot 8 lose 15 and gain 30, a net +15. The level
   * counter rises for any id, but other skills change no stats here. The level must be 16 or less
   * so level + 1 stays inside the 18 rows.
   */
  public static final void raiseSkill(byte id) {
    if(integrityKeyB!=CheckTable.values[15])return;
    // Captured before any change because stats[7] (the MAX_NEILI slot) moves with skill 4; the old
    // value goes to removeWeaponBonus and the new one to addWeaponBonus.
    short neili = GameState.player.stats[7];
    switch (id) {
      case 0:
      case 4:
      case 5:
        for (int i = 0; i < skillStatSlots.length; ++i) {
          if (i == 1)continue;
          short slot = skillStatSlots[i];
          short level = getSkillLevel(id);
          int change = getSkillStat(id, (byte) i);
          // Subtracting the current level's value keeps player stats in step only if that bonus
          // was added earlier, which activateSkill does for level 0.
          GameState.player.stats[slot] -= change;
          change = skillLevels[id][level + 1][i];
          GameState.player.stats[slot] += change;
        }
        break;
    }
    ++skillState[id][0];
    GameState.player.removeWeaponBonus(neili);
    GameState.player.addWeaponBonus(GameState.player.stats[7]);
  }

  public static final short getSkillLevel(byte id){
    if(integrityKeyB!=CheckTable.values[15])return 0;
    return skillState[id][0];
  }

   /**
    * Sets the learned flag and, for skills 0, 4 and 5, adds row 0 of skillLevels to the player's
    * slots, again skipping column 1. Row 0 is used whatever level is stored, so raiseSkill's later
    * subtraction matches only while the level is 0 at activation.
    */
   public static final void activateSkill(byte id) {
     if(integrityKeyB!=CheckTable.values[15])return;
     skillState[id][1]=1;
     switch(id) {
       case 0:
       case 4:
       case 5:
         short neili = GameState.player.stats[7];
         for (int i = 0; i < skillStatSlots.length; ++i) {
           if (i == 1)continue;
           short slot = skillStatSlots[i];
           GameState.player.stats[slot] += skillLevels[id][0][i];
         }
         GameState.player.removeWeaponBonus(neili);
         GameState.player.addWeaponBonus(GameState.player.stats[7]);
         break;
     }
  }
  public static final boolean isLearned(byte id){
    if(integrityKeyC!=CheckTable.values[16])return false;
    return skillState[id][1]==1;
  }
  /**
   * Returns column 1 of the current level's row, so skill 1 at level 0 costs 20; ids outside 0..5
   * and unlearned skills get 30000.
   */
  public static final int getSkillMpCost(byte id) {
    if(integrityKeyD!=CheckTable.values[17])return 0;
    if(id>=6||id<0)return 30000;
    if(isLearned(id)) {
      short level=getSkillLevel(id);
      return skillLevels[id][level][1];
    }
    return 30000;
  }
  /**
   * Value in column statType of the row for the skill's stored level; id must be 0..5 and the
   * level 0..17.
   */
  public static final int getSkillStat( byte skillId, byte statType ){
    if(integrityKeyD!=CheckTable.values[17])return 0;
    byte skillLevel = (byte)getSkillLevel(skillId);
    return skillLevels[skillId][skillLevel][statType];
  }
  /**
   * Appends '&', then the one-based level for a learned skill or the not-learned note; id must
   * index skillDescriptions.
   */
  public static String describeSkill(int id) {
    if(integrityKeyC!=CheckTable.values[16])return null;
    String s = skillDescriptions[id] + "&";
    if(isLearned((byte)id))
      s += "[当前级别:" + (skillState[id][0] + 1) + "级]";
    else
      s += "[尚未习得]";
    return s;
  }

  /**
   * 小于100时生成该类型的装备，否则将减去100后的编号记入npcItems
   */
  public static final Item createLoot(int code, Vector npcItems) {
    if(integrityKeyD!=CheckTable.values[17])return null;
    if(code<0)return null;
    if(code<100){
      boolean rollPrefix=Rand.chance(50);
      byte category=typeCategories[code];
      if(rollPrefix){
        int index=Rand.below(categoryPrefixes[category].length);
        return Item.create(categoryPrefixes[category][index],code);
      }
      else return Item.create(-1,code);
    }
    code-=100;
    npcItems.addElement(String.valueOf(code));
    return null;
  }
  public static final String storyTexts[] = {
    "\u5c11\u6797\u5b66\u827a",
    "\u7384\u60b2\u6307\u51fa\u8042\u51e1\u4fee\u4e60\u6613\u7b4b\u7ecf\u4e2d\u7684\u4e00\u5904\u7834\u7efd\uff0c\u60f3\u8981\u89e3\u51b3\u53ea\u6709\u4fee\u4e60"
    +"\u5c11\u6797\u5bfa\u7684\u53e6\u4e00\u7edd\u5b66\uff0c\u6d17\u9ad3\u7ecf\uff01",
    "\u53e4\u5893",
    "\u5c11\u6797\u5bfa\u5c71\u811a\u4e0b\u7a3b\u9999\u6751\u9644\u8fd1\u7a81\u7136\u51fa\u73b0\u4e00\u5ea7\u53e4\u5893\uff0c\u5438\u5f15\u4e86\u5927\u6279"+
      "\u6b66\u6797\u4eba\u58eb\u524d\u6765\uff0c\u8042\u51e1\u4e3a\u4e86\u5f97\u77e5\u5176\u4e2d\u865a\u5b9e\uff0c\u51c6\u5907\u968f\u5ba2\u6808\u91cc"+
      "\u7684\u4e10\u5e2e\u957f\u8001\u94b1\u4e0d\u5c3d\u4e00\u540c\u63a2\u7d22\u53e4\u5893\u3002",
    "\u8fb9\u57ce",
    "\u4e3a\u4e86\u8ffd\u56de\u4e22\u5931\u7684\u5b98\u94f6\uff0c\u89e3\u6551\u88ab\u6293\u53bb\u7684\u6b66\u6797\u4eba\u4e8b\uff0c\u8042\u51e1\u4e0e\u552f\u4e00"+
      "\u7684\u76ee\u51fb\u8005\u6797\u6708\u82b3\u8d70\u4e0a\u4e86\u53bb\u8fbd\u5317\u8fb9\u57ce\u7684\u8def\u3002",
    "\u592a\u5e73\u738b\u5e9c",
    "\u79cd\u79cd\u7684\u8ff9\u8c61\u90fd\u6307\u51fa\u4e86\u592a\u5e73\u738b\u5e9c\u6700\u53ef\u7591\uff0c\u96be\u9053\u8fd9\u4e00\u5207\u90fd\u662f\u592a\u5e73"+
      "\u738b\u5e9c\u7684\u9634\u8c0b\u5417\uff1f\u8042\u51e1\u51b3\u5b9a\u4e00\u63a2\u592a\u5e73\u738b\u5e9c\uff0c\u67e5\u51fa\u4e8b\u60c5\u7684\u6240\u6709"+
      "\u771f\u76f8\uff01",
    "", "", "", "", "", "",
    "\u6155\u5bb9\u5c71\u5e84",
    "",
    "\u767d\u9a6c\u826f\u9a79",
    "\u901a\u5f80\u8fb9\u57ce\u7684\u9a7f\u9053\u5e38\u53d7\u5f3a\u76d7\u4fb5\u6270\uff0c\u5e2e\u52a9\u9a6c\u884c\u6e05\u527f\u8fd9\u5e2e\u76d7\u532a\uff0c\u4fbf"+
      "\u80fd\u83b7\u8d60\u767d\u9a6c\u826f\u9a79\u3002",
    "\u626b\u706d\u76d7\u5893\u8d3c",
    "\u7a3b\u9999\u6751\u53e4\u5893\u9644\u8fd1\u805a\u96c6\u4e86\u8bb8\u591a\u76d7\u5893\u8d3c\u548c\u5f3a\u76d7\uff0c\u5835\u4f4f\u4e86\u901a\u5411\u4e1c\u5357"+
      "\u65b9\u7684\u8def\u3002\u6e05\u527f\u8fd9\u6279\u5f3a\u76d7\uff0c\u5e76\u5230\u8fbe\u4e1c\u5357\u89d2\u5df2\u786e\u5b9a\u9053\u8def\u7545\u901a\u3002",
    "\u6293\u86c7",
    "\u8fb9\u57ce\u5ba2\u6808\u7684\u5546\u4eba\u9700\u8981\u6536\u8d2d\u4e00\u4e9b\u86c7\uff0c\u542c\u8bf4\u4e10\u5e2e\u6709\u4ed6\u9700\u8981\u7684\u86c7\u3002\u5982"+
      "\u679c\u770b\u5230\u4e86\u4e0d\u59a8\u5e2e\u4ed6\u6293\u6765\uff0c\u9700\u8981\u5341\u4e94\u6761\u3002",
    "\u6797\u6797\u7684\u9e1f",
    "\u8944\u9633\u7684\u5c0f\u5c41\u5b69\u6797\u6797\u517b\u4e86\u516d\u53ea\u9e1f\uff0c\u98de\u5230\u4e86\u57ce\u5e02\u7684\u5404\u5904\uff0c\u53bb\u5e2e\u6797\u6797"+
      "\u6293\u56de\u8fd9\u4e9b\u9e1f\u3002\u4f1a\u7528\u5230\u8f7b\u529f\u3002",
    "\u8425\u6551\u94c1\u5320\u5f92\u5f1f",
    "\u8944\u9633\u7684\u94c1\u5320\u7684\u5f92\u5f1f\u53bb\u4e1c\u5357\u77ff\u6d1e\u6316\u77ff\uff0c\u81f3\u4eca\u672a\u56de\uff0c\u53ef\u80fd\u9047\u5230\u4e86\u4ec0"+
      "\u4e48\u5371\u9669\u3002\u77ff\u6d1e\u5e38\u6709\u6bd2\u86c7\u51fa\u6ca1\uff0c\u53bb\u524d\u6700\u540e\u5907\u8db3\u795b\u6bd2\u6563\u3002",
    "\u6bd4\u8bd5\u5439\u7b1b",
    "\u6e14\u6751\u7684\u4e09\u5a03\u9177\u7231\u5439\u7b1b\uff0c\u542c\u95fb\u8042\u51e1\u4e5f\u4f1a\u5439\u7b1b\uff0c\u9042\u60f3\u4e0e\u8042\u51e1\u4e00\u8f83"+
      "\u9ad8\u4e0b\u3002",
    "\u91c7\u8349\u836f",
    "\u7a3b\u9999\u6751\u7684\u8001\u8005\u9700\u8981\u4e09\u682a\u8349\u836f\uff0c\u8fd9\u79cd\u8349\u836f\u5728\u5c11\u6797\u5c71\u811a\u8349\u4e1b\u91cc\u6709\u3002"+
      "\u636e\u8bf4\u9e1f\u513f\u5341\u5206\u559c\u6b22\u8fd9\u79cd\u8349\u836f\uff0c\u5e38\u505c\u7559\u5728\u8fd9\u4e9b\u8349\u836f\u65c1\u3002",
    "\u51fb\u9000\u8ffd\u5175",
    "\u5728\u4fdd\u62a4\u7384\u60b2\u65b9\u4e08\u64a4\u79bb\u65f6\uff0c\u51fb\u9000\u6240\u6709\u8ffd\u5175\u3002",
    "\u9632\u5177\u5c5e\u6027",
    "\u9632\u5177\u7684\u9644\u52a0\u5c5e\u6027\u5177\u4f53\u5982\u4f55\uff0c\u95ee\u95ee\u5404\u5730\u7684\u94c1\u5320\uff0c\u518d\u56de\u676d\u5dde\u5ba2\u6808\u544a\u8bc9\u6e38\u5386\u50e7\u4eba\u3002",
    "\u6293\u9e1f",
    "\u82cf\u5dde\u57ce\u7684\u5c0f\u5b69\u5e0c\u671b\u80fd\u6293\u5230\u5bf9\u9762\u5c4b\u9876\u4e0a\u7684\u9e1f\uff0c\u4f46\u662f\u9996\u5148\u5f97\u60f3\u529e\u6cd5\u8df3\u5230\u623f\u5b50\u4e0a\u624d\u884c\u3002",

    "\u9690\u85cf1","\u51b2\u8fdb\u53bb","\u9690\u85cf2","\u4e0d\u51b2\u8fdb\u53bb","\u9690\u85cf3","\u8fdb\u5165\u592a\u5e73\u738b\u5e9c","\u9690\u85cf4",
    "","\u9690\u85cf5","\u90ca\u5916\u5267\u60c5"
  };
}
