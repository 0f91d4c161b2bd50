/**
 * Builds item and creature data from hard-coded tables keyed by numeric id. buildItemInfo fills an
 * ItemDisplay's shop, stack and description fields, then writes its effect line from the stats of
 * the Equipment it creates. initStats fills an Equipment's combat stats, rolls random values and
 * rarity bonuses through RandomUtil, and ends by mapping skill, aura and set ids to timing data in
 * setupRanges. computeDerivedStats turns the player's equipped items, the base-stat fields and the
 * pet slots into an Npc's stats. initEntity sets monster stats by type and grows them per level
 * through scaleByLevel.
 */
public final class ItemStatsUtil {

  public static int maxHealth=3000;
  public static int totalScore=0;
  public static int defaultCapacity=100;
  /**
   * computeDerivedStats copies this into character.level on every call. Entities built that way,
   * such as type 99 in initEntity, take whatever value this holds at the time of the call, so
   * changing it affects the next rebuild.
   */
  public static int defaultLevel=1;

  /**
   * computeDerivedStats adds this to the summed strength of the equipped items before applying its
   * formulas. With nothing equipped, attack is 39 * 13 / 10 = 50 and the strength share of
   * accuracy is 39 / 3 = 13.
   */
  public static int baseStrength = 39;
  /**
   * Feeds defense as total / 7 and max health as total * 19 in computeDerivedStats. With no gear,
   * 15 gives defense 2 and max health 285.
   */
  public static int baseConstitution = 15;
  /**
   * Feeds dodge as total * 1000 / 260 and max mana as total * 1000 / 176. With no gear, 9 gives 34
   * and 51.
   */
  public static int baseAgility = 9;
  /**
   * Feeds accuracy directly, dodge as total >> 1, max mana as 2 * total, and character.luck. With
   * no gear, 6 adds 6, 3 and 12 to those stats.
   */
  public static int baseLuck = 6;

  /**
   * Java starts every entry at false. Valid indices run from 0 to 222, and any index outside that
   * range throws ArrayIndexOutOfBoundsException.
   */
  public static boolean[] unlockedFlags=new boolean[223];

  
  /**
   * Works in three stages on one ItemDisplay. The first switch writes per-id shop and stack data,
   * and for equippable ids creates the Equipment. The second switch picks an effect-text layout
   * from the id's block of fifteen. The end adds the item's name as a title and a not-for-sale
   * marker. The item's itemId must be set before the call. All results go into fields of the
   * passed object.
   */
  public static void buildItemInfo(ItemDisplay item) {
    // An id with no case here leaves category, price, stack size and description as they were on
    // the passed object.
    switch (item.itemId) {
      // Ids 100 to 114 form the weapon block. Each case uses category 0 and a stack of 1, and
      // creates an Equipment, because the weapon layout in the second switch reads damage,
      // durability and bonusText from it.
      case 100:
        item.category = 0;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=0;
        item.price=6000;
        // The second switch reads stats from the object created here. Every id whose block the
        // second switch handles (100 to 159 and 205 to 219) creates one in this switch.
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
                "    轩辕黄帝采南海万千极光所凝之神兵，无影无形，亦虚亦实。此剑一出，如霓虹倾泻，迷离绚烂。";
        break;
      case 101:
        item.category = 0;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId=1;
        item.price=8000;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    魔神蚩尤的佩剑，以万千凶兽精血所化，凶厉无比。";
        break;
      case 102:
        item.category = 0;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=2;
        item.price=900;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以火灵。后用以封印赤炎朱雀。";
        break;
      case 103:
        item.category = 0;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId=3;
        item.price=1500;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以土灵。后用以封印黄土麒麟。";
        break;
      case 104:
        item.category = 0;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId=4;
        item.price=1600;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以水灵。后用以封印黑水玄武。";
        break;
      case 106:
        item.category = 0;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=6;
        item.price=2000;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以纯阴之灵。后用下落不明。";
        break;
      case 108:
        item.category = 0;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId=8;
        item.price=3100;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以木灵。后用以封印桑木青龙。";
        break;
      case 109:
        item.category = 0;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId=9;
        item.price=3200;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以纯阳之灵。后用下落不明。";
        break;
      case 111:
        item.category = 0;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId=11;
        item.price=3600;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    轩辕黄帝所铸的神剑，聚以金灵。后用以封印白金猛虎。";
        break;
      case 112:
        item.category = 0;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=13;
        item.price=10000;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    以玄铁精致而成的宝剑。经过改造成为神兵利器。";
        break;
      case 113:
        item.category = 0;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=13;
        item.price=100;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    以玄铁精致而成的宝剑。虽不是不得了的宝物，但确是武林人士行走江湖必备的利器。";
        break;
      case 114:
        item.category = 0;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=14;
        item.price=5200;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    融合了阴阳两仪之力，而铸成的神兵利器，相传是昆仑一脉传承下来的镇派之宝，后下落不明。";
        break;
      case 115:
        // Ids 115 to 129 form block 1 of the second switch, yet their category is 2. Categories
        // and block indices differ: body pieces use category 2, head pieces category 1 and feet
        // category 3.
        item.category = 2;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=15;
        item.price=80;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    精致的青布云衫，是平民百姓最普通的服饰。";
        break;
      case 116:
        item.category = 2;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=16;
        item.price=320;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    取腾蛇的皮所制成的护甲，作为猎人的基础防具，韧度极佳但是防御力有限。";
        break;
      case 118:
        item.category = 2;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=18;
        item.price=1200;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古金族，借灵兽白虎皮毛所制成的服饰，有着如同白虎般凶暴的灵气。";
        break;
      case 119:
        item.category = 2;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=19;
        item.price=1280;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古水族，借灵兽玄武之力所制成的服饰，有着如水般轻柔的造型，但是却可借黑水之力化解攻击。";
        break;
      case 121:
        item.category = 2;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=21;
        item.price=1600;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古木族，借灵兽青龙鳞甲所制成的服饰，有着轻灵的造型和坚韧的防御。";
        break;
      case 123:
        item.category = 2;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=23;
        item.price=2480;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古火族，借灵兽朱雀羽毛所制成的服饰，有着如烈焰燃烧般的外形以及炽热的高温。";
        break;
      case 124:
        item.category = 2;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=24;
        item.price=2560;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古土族，借灵兽麒麟鳞甲所制成的服饰，有着后土般坚实的防御。";
        break;
      case 126:
        item.category = 2;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=26;
        item.price=2880;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    阴阳两仪本是天地万物的根本，取其精华所制成的法器必定是神品灵器。";
        break;
      case 128:
        item.category = 2;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=28;
        item.price=4160;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
          "    轩辕黄帝在轩辕台采各族天材地宝，炼造出神兵保甲，这身轩辕套装便成了后世人竞相寻找的至宝。";
        break;
      case 129:
        item.category = 2;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=29;
        item.price=4160;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
          "    混沌初开，始创天元。天元乃万物生长指灵，凝聚着天地初开时的一缕混沌元气。天元一出，毁天灭地，此套装备非人间所有，但却会寻觅有缘人。得之便可得天下。";
        break;
      case 130:
        // Head pieces (130 to 144) use category 1 and fall in block 2, whose effect line shows
        // defense and accuracy.
        item.category = 1;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=30;
        item.price=20;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    精致的青布头饰，是平民百姓最普通的服饰。";
        break;
      case 131:
        item.category = 1;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=31;
        item.price=80;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    取腾蛇的皮所制成的头饰，作为猎人的基础防具，韧度极佳但是防御力有限。";
        break;
      case 133:
        item.category = 1;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=33;
        item.price=300;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古金族，借灵兽白虎皮毛所制成的头饰，有着如同白虎般凶暴的灵气。";
        break;
      case 134:
        item.category = 1;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=34;
        item.price=320;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古水族，借灵兽玄武之力所制成的头饰，有着如水般轻柔的造型，但是却可借黑水之力化解攻击。";
        break;
      case 136:
        item.category = 1;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=36;
        item.price=400;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古木族，借灵兽青龙鳞甲所制成的头饰，有着轻灵的造型和坚韧的防御。";
        break;
      case 138:
        item.category = 1;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=38;
        item.price=620;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古火族，借灵兽朱雀羽毛所制成的头饰，有着如烈焰燃烧般的外形以及炽热的高温。";
        break;
      case 139:
        item.category = 1;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=39;
        item.price=640;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古土族，借灵兽麒麟鳞甲所制成的头饰，有着后土般坚实的防御。";
        break;
      case 141:
        item.category = 1;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=41;
        item.price=720;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    阴阳两仪本是天地万物的根本，取其精华所制成的法器必定是神品灵器。";
        break;
      case 143:
        item.category = 1;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=43;
        item.price=1040;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
          "    轩辕黄帝在轩辕台采各族天材地宝，炼造出神兵保甲，这身轩辕套装便成了后世人竞相寻找的至宝。";
        break;
      case 144:
        item.category = 1;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=44;
        item.price=1040;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
          "    混沌初开，始创天元。天元乃万物生长指灵，凝聚着天地初开时的一缕混沌元气。天元一出，毁天灭地，此套装备非人间所有，但却会寻觅有缘人。得之便可得天下。";
        break;
      case 145:
        // Feet pieces (145 to 159) use category 3 and fall in block 3, whose effect line shows
        // defense, dodge and speed.
        item.category = 3;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=45;
        item.price=30;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    精致的青布靴子，是平民百姓最普通的服饰。";
        break;
      case 146:
        item.category = 3;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=46;
        item.price=120;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    取腾蛇的皮所制成的靴子，作为猎人的基础防具，韧度极佳但是防御力有限。";
        break;
      case 148:
        item.category = 3;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=48;
        item.price=450;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古金族，借灵兽白虎皮毛所制成的靴子，有着如同白虎般凶暴的灵气。";
        break;
      case 149:
        item.category = 3;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=49;
        item.price=480;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古水族，借灵兽玄武之力所制成的靴子，有着如水般轻柔的造型，但是却可借黑水之力化解攻击。";
        break;
      case 151:
        item.category = 3;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=51;
        item.price=600;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古木族，借灵兽青龙鳞甲所制成的靴子，有着轻灵的造型和坚韧的防御。";
        break;
      case 153:
        item.category = 3;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=53;
        item.price=930;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古火族，借灵兽朱雀羽毛所制成的靴子，有着如烈焰燃烧般的外形以及炽热的高温。";
        break;
      case 154:
        item.category = 3;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=54;
        item.price=960;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    上古土族，借灵兽麒麟鳞甲所制成的靴子，有着后土般坚实的防御。";
        break;
      case 156:
        item.category = 3;
        item.sellable=true;
        item.maxStack = 1;
        item.iconId=56;
        item.price=1080;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
            "    阴阳两仪本是天地万物的根本，取其精华所制成的法器必定是神品灵器。";
        break;
      case 158:
        item.category = 3;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=58;
        item.price=1560;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
          "    轩辕黄帝在轩辕台采各族天材地宝，炼造出神兵保甲，这身轩辕套装便成了后世人竞相寻找的至宝。";
        break;
      case 159:
        item.category = 3;
        item.sellable =  true;
        item.maxStack = 1;
        item.iconId=59;
        item.price=1560;
        item.equipment = new Equipment(item.itemId);
        item.description="简介：\n"+
          "    混沌初开，始创天元。天元乃万物生长指灵，凝聚着天地初开时的一缕混沌元气。天元一出，毁天灭地，此套装备非人间所有，但却会寻觅有缘人。得之便可得天下。";
        break;
      case 160:
        // Consumables from 160 on create no Equipment and write effect text here. Their blocks (4,
        // 5 and 6) have no case in the second switch, so this text is kept and only gets the title
        // in front. The effect text and effectAmount are separate literals: the 1000 in the text
        // and in effectAmount must be edited together.
        item.category =5;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=60;
        item.price=500;
        item.effect="恢复1000点生命";
        item.description="简介：\n"+
            "        小号治疗剂。";
        item.effectAmount=1000;
        break;
      case 162:
        item.category =5;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=62;
        item.price=1000;
        item.effect="恢复2000点生命";
        item.description="简介：\n"+
            "        大号治疗剂。";
        item.effectAmount=2000;
        break;
      case 163:
        item.category =5;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=63;
        item.price=120;
        // Same shape as the healing items, but the text names weapon durability. effectAmount 250
        // mirrors the number in the text.
        item.effect="恢复250点武器耐久";
        item.description="简介：\n"+
            "        小号修复剂。";
        item.effectAmount=250;
        break;
      case 165:
        item.category =5;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=65;
        item.price=220;
        item.effect="恢复450点武器耐久";
        item.description="简介：\n"+
            "        大号修复剂。";
        item.effectAmount=450;
        break;
      case 169:
        item.category =8;
        // sellable false sends this item down the second branch at the end, so its effect line
        // carries the not-for-sale marker after the title.
        item.sellable = false;
        item.maxStack = 20;
        item.iconId=69;
        item.price=1000;
        item.effect="人物死亡后自动复活。";
        item.description="简介：\n"+
            "    传说是佛祖的眼泪幻化而成。";
        item.effectAmount=0;
        break;
      case 170:
        item.category =8;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=70;
        item.price=50;
        item.effect="用来开启金色宝箱。";
        item.description="简介：\n"+
            "    金光闪闪的钥匙。";
        item.effectAmount=0;
        break;
      case 171:
        item.category =8;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=71;
        item.price=10;
        item.effect="用来开启铜色宝箱。";
        item.description="简介：\n"+
            "    铜光闪闪的钥匙。";
        item.effectAmount=0;
        break;
      case 173:
        // Category 6 with a stack of 1 and sellable false. Price is still set, so shop code that
        // reads price without checking sellable would see 10000.
        item.category =6;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId=73;
        item.price=10000;
        item.effect="可以开启所有的宝箱，且无限次使用";
        item.description="简介：\n"+
            "    什么都闪闪的钥匙。";
        item.effectAmount=0;
        break;
      case 174:
        item.category =6;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId=74;
        item.price=1;
        item.effect="瞬间回到村庄";
        item.description="简介：\n"+
            "    宝物！";
        item.effectAmount=0;
        break;
      case 175:
        item.category =8;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=75;
        item.price=800;
        item.effect="低级强化道具";
        // Empty description rather than the 简介 header, as for the other material-style items from
        // 175 on.
        item.description="";
        item.effectAmount=0;
        break;
      case 176:
        item.category =9;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=76;
        item.price=40;
        item.effect="唯一的用处就是用来卖钱";
        item.description="";
        item.effectAmount=0;
        break;
      case 177:
        item.category =6;
        item.sellable = false;
        item.maxStack = 1;
        // iconId 136 does not follow the itemId minus 100 pairing that, for example, 170 → 70 and
        // 176 → 76 use.
        item.iconId=136;
        item.price=10000;
        item.effect="54格容量";
        item.description="简介：\n"+
            "    穷人们经常带的包包。";
        // effectAmount 54 mirrors the 54 in the effect text. stackable is set only in some cases,
        // such as this one and 184 to 186. The other cases leave it at whatever the passed
        // ItemDisplay held.
        item.effectAmount=54;
        item.stackable = false;
        break;
      case 181:
        item.category =9;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId=81;
        item.price=80;
        item.effect="比铜币能多卖点而已";
        item.description="";
        item.effectAmount=0;
        break;
      case 182:
        item.category = 9;
        item.sellable = true;
        item.maxStack = 20;
        item.iconId = 82;
        item.price = 125;
        item.effect = "除了卖钱还能收藏呢";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 184:
        item.category = 5;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 85;
        item.price = 1;
        item.effect = "只能被万能钥匙打开";
        // These three container items put the whole description in one literal, header included,
        // and mark themselves unsellable and unstackable.
        item.description = "简介：\n    在移动的神奇箱子。掉宝率为仅有30%...";
        item.effectAmount = 0;
        item.stackable = false;
        break;
      case 185:
        item.category = 5;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 85;
        item.price = 1;
        item.effect = "只能被金钥匙打开";
        item.description = "简介：\n    绣着金色花纹的黄箱子。掉宝率为仅有20 %...";
        item.effectAmount = 0;
        item.stackable = false;
        break;
      case 186:
        item.category = 5;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 86;
        item.price = 1;
        item.effect = "只能被铜钥匙打开";
        item.description = "简介：\n    什么都没绣的铜箱子。掉宝率为仅有10%...";
        item.effectAmount = 0;
        item.stackable = false;
        break;
      // From 187 on, the category 9 entries are unsellable, and their stack limits differ per id
      // (10, 5, 1, 50).
      case 187:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 10;
        item.iconId = 87;
        item.price = 1500;
        item.effect = "高级强化道具";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 188:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 5;
        item.iconId = 88;
        item.price = 1500;
        item.effect = "合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 189:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 89;
        item.price = 1500;
        item.effect = "合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 190:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 50;
        item.iconId = 90;
        item.price = 1500;
        item.effect = "合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 191:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 10;
        item.iconId = 91;
        item.price = 1500;
        item.effect = "合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 192:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 92;
        item.price = 1500;
        item.effect = "合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 193:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 93;
        item.price = 1500;
        item.effect = "合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 194:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 94;
        item.price = 1500;
        item.effect = "高级合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 195:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 95;
        item.price = 1500;
        item.effect = "高级合成材料";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 196:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 96;
        item.price = 1500;
        item.effect = "上品灵气两仪剑被破坏后的碎片，虽已毁坏无法使用，但是只要有足够材料锻造，便可以恢复原样。重要的任务道具，不可丢弃。";
        item.description = "";
        item.effectAmount = 0;
        // usable is set only here and in case 197 within this switch. Every other id keeps the
        // usable value the ItemDisplay already had.
        item.usable = false;
        break;
      case 197:
        item.category = 9;
        item.sellable = false;
        item.maxStack = 1;
        item.iconId = 97;
        item.price = 1500;
        item.effect = "上古神剑流光的碎片，虽被毁坏后无法使用，但是其灵力依旧强大，只要依照上古秘法重新熔炼，便可以修复。";
        item.description = "";
        item.effectAmount = 0;
        item.usable = false;
        break;
      case 205:
        // Ids 205 to 219 are accessories with category 4. (205 − 100) / 15 = 7 for every id in 205
        // to 219, which selects the luck-only layout in the second switch.
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 105;
        item.price = 76;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    北海水族世代相传的珍宝定海珠，此乃先天生成的灵物，可控制天下水灵，是不可多得的材料。";
        break;
      case 207:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 107;
        item.price = 285;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    上古木族取连接天地的建木残枝，制成了一块凝聚了强大木灵的宝玉。";
        break;
      case 208:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 108;
        item.price = 304;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    大神裔射落金乌之后，取出金乌的内丹制成辟火珠。后来这件至宝传到火族，便成了镇族之宝。";
        break;
      case 210:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 110;
        item.price = 380;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    孕育了华夏大地沉厚土气的后土环，作为天下土属灵气最强的材料，被竞相争夺。";
        break;
      case 212:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 112;
        item.price = 589;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    上古天神留在凡间的三件灵器之一，这三件灵器是仿照诸天星辰运行而制，聚齐后便可借用诸天星力。";
        break;
      case 213:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 113;
        item.price = 608;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    上古天神留在凡间的三件灵器之一，这三件灵器是仿照诸天星辰运行而制，聚齐后便可借用诸天星力。";
        break;
      case 215:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 115;
        item.price = 684;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    上古天神留在凡间的三件灵器之一，这三件灵器是仿照诸天星辰运行而制，聚齐后便可借用诸天星力。";
        break;
      case 217:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 117;
        item.price = 988;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    九尾狐一族秘传的炼制之术，采集万千妖灵的精元，融合之后所炼制的法器，妙用无穷。";
        break;
      case 218:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 118;
        item.price = 988;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    女娲娘娘所使用过的神器，可以颠倒乾坤，扭转天地，神力无匹。";
        break;
      case 219:
        item.category = 4;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 119;
        item.price = 19;
        item.equipment = new Equipment(item.itemId);
        item.description = "简介：\n"+
            "    金族至宝，凝聚了纯正金属灵力的神石，是锻造法宝的上品原料。";
        break;
      case 220:
        // Ids 220 and 221 give (id − 100) / 15 = 8, which has no case below. The long effect
        // strings written here therefore reach the player with only the title in front.
        item.category = 9;
        item.sellable = true;
        item.maxStack = 1;
        item.iconId = 96;
        item.price = 10;
        item.effect = "只是一张纸，上面隐约的写着：我很理解你此时此刻的心情，想要30条命是不可能了，就奖励你这个东西留做纪念吧。";
        item.description = "";
        item.effectAmount = 0;
        break;
      case 221:
        item.category = 9;
          item.sellable = true;
          item.maxStack = 1;
          item.iconId = 89;
          item.price = 8888;
          item.effect = "不得不承认，你太牛B了！竟然把夏商打败了，为了下面的剧情能够进行我只好将你迷晕了并把你的装备都借走（当然我也不会还你了）。这个东西就给你留做纪念了，这可是你实力的象征可别弄丢了，不过如果没钱花卖了也是个不错的选择。";
          item.description = "";
          item.effectAmount = 0;
          break;
    }

    // item ids come in blocks of 15 per equipment slot
    switch ((item.itemId - 100) / 15) {
      // Replaces whatever effect the first switch left. The text lists damage, durability,
      // critical, stagger, knockback and airborne, then the bonusText written by the rarity bonus
      // in initStats.
      case 0:// 武器
        item.effect = "攻击 +" + item.equipment.damage + ",耐久：" + item.equipment.durability + ",暴击 +"
            + item.equipment.critical + ",攻击硬直 +" + item.equipment.stagger + ",攻击击退 +"
            + item.equipment.knockback + ",攻击浮空 +" + item.equipment.airborne + ",附加属性："
            + item.equipment.bonusText;
        break;
      // Body pieces show defense, health and the three resistances. These are the fields
      // computeDerivedStats sums into the character.
      case 1:// 身体
        item.effect = "防御 +" + item.equipment.defense + ",生命 +" + item.equipment.health + ",硬直抗性 +"
            + item.equipment.staggerResist + ",击退抗性 +" + item.equipment.knockbackResist + ",浮空抗性 +"
            + item.equipment.airborneResist;
        break;
      // Head pieces show only defense and accuracy. Their accuracy is summed by
      // computeDerivedStats into sumAccuracy, which feeds maxMana.
      case 2:// 头
        item.effect = "防御 +" + item.equipment.defense + ",命中 +" + item.equipment.accuracy;
        break;
      // Speed is shown shifted right by 7, which divides by 128 and truncates. A stored speed of
      // 300 displays as 2, and anything below 128 displays as 0.
      case 3:// 脚
        item.effect = "防御 +" + item.equipment.defense + ",闪避 +" + item.equipment.dodge + ",速度 +"
            + (item.equipment.speed >> 7);
        break;
      // Accessories show only luck. initStats gives them no other nonzero stat.
      case 7:// 饰品
        item.effect = "运气 +" + item.equipment.luck;
        break;
    }
    // Two spaces are appended so that the name and the effect text stay apart once they are joined
    // below.
    item.title = RandomUtil.getItemName(item.itemId) + "  ";
    // Taken before the title is prefixed, so plainEffect holds only the stat or effect text and
    // effect ends up holding the full display line.
    item.plainEffect = item.effect;
    // Sellable items get name plus effect, for example "name  攻击 +950,...".
    if (item.sellable) {
      item.effect = item.title + item.effect;
    } else {
      // Unsellable items get name, a colon, the bracketed not-for-sale marker and then the effect,
      // so the marker sits between the title and the stats.
      item.effect = item.title + ":" + "[此物品无法出售]" + item.effect;
    }
  }

  /**
   * Fills every combat field of an Equipment from its itemId. Order matters. The -3 sentinels go
   * first so that ids without a skill keep them. The switch sets base values and then rolls a
   * rarity bonus that adds on top of them. setupRanges then reads the skill, aura and set ids the
   * switch wrote. Last, durability is copied after any durability bonus. The armour and accessory
   * cases call no bonus method and assign no skill, aura or set id.
   */
  public static void initStats(Equipment equipment) {
    // -3 marks "none". setupRanges has no case for it, and storePreviousValues skips any history
    // whose id is still -3, so an item without a skill never touches a history array.
    equipment.skillId = -3;
    equipment.auraId = -3;
    equipment.setId = -3;
    // The rarity roll of the weapons that roll one.
    int roll;
    // An itemId with no case leaves the Equipment's stats as they were, and setupRanges then sees
    // only the -3 sentinels.
    switch (equipment.itemId) {
      // Ids 100, 101 and 114 skip the rarity roll. They always call addEpicBonus and set rarity 3,
      // a skill, an aura and a set id.
      case 100:
        equipment.slot = 0;
        equipment.grade = 0;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 126;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;
        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 33;
        equipment.knockback = 13;
        equipment.airborne = 48;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;
        equipment.minDamage = 887;
        equipment.maxDamage = 1200;
        // Damage is rolled once between the stored bounds. minDamage and maxDamage stay on the
        // object, and buildItemInfo shows only the rolled damage.
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 637;
        // Called after the base values so that its += lands on top of them. If the roll picks
        // critical, for example, 126 becomes 126 + 98 = 224, and bonusText becomes "暴击 +98".
        addEpicBonus(equipment);
        equipment.rarity = 3;
        equipment.skillId = 28;
        equipment.auraId = 35;
        // setupRanges maps -5 to setBonus 128. computeDerivedStats also checks for -5 on the
        // slot-0 item and then raises attack by a tenth and adds an extra random term to speed.
        equipment.setId = -5;
        break;
      case 101:
        equipment.slot = 1;
        equipment.grade = 1;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 152;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;
        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 39;
        equipment.knockback = 15;
        equipment.airborne = 49;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 1277;
        equipment.maxDamage = 1728;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 771;
        addEpicBonus(equipment);
        equipment.rarity = 3;
        equipment.skillId = 41;
        equipment.auraId = 38;
        // setupRanges maps -7 to setBonus 1. No code shown reads setId -7 anywhere else.
        equipment.setId = -7;
        break;
      case 102:
        equipment.slot = 2;
        equipment.grade = 2;
        equipment.requiredLevel = 6;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 48;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 5;
        equipment.stagger = 9;
        equipment.knockback = 7;
        equipment.airborne = 33;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 125;
        equipment.maxDamage = 178;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 246;

        // First rarity table, shared by ids 102, 103 and 113. Rolls 0 to 2 give epic, 3 to 17
        // rare, 18 to 79 uncommon and everything else common. A roll of 50, for example, gives the
        // uncommon bonus and rarity 1.
        roll = RandomUtil.randomRange(0, 999);
        if (roll < 3) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 18) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 80) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        // Set after the bonus call. setupRanges turns skill 27 into cooldown 50, history {0, 0}
        // and effect 123.
        equipment.skillId = 27;
        break;
      case 103:
        equipment.slot = 3;
        equipment.grade = 3;
        equipment.requiredLevel = 13;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 53;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 5;
        equipment.stagger = 12;
        equipment.knockback = 7;
        equipment.airborne = 34;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 172;
        equipment.maxDamage = 233;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 270;

        roll = RandomUtil.randomRange(0, 999);
        if (roll < 3) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 18) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 80) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        equipment.skillId = 33;
        break;
      case 104:
        equipment.slot = 4;
        equipment.grade = 4;
        equipment.requiredLevel = 17;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 59;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 5;
        equipment.stagger = 15;
        equipment.knockback = 8;
        equipment.airborne = 36;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 206;
        equipment.maxDamage = 279;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 297;

        // Second rarity table, shared by ids 104, 106 and 108. Rolls below 15 give epic, 15 to 76
        // rare, 77 to 996 uncommon, and only 997 and above common. A roll of 500 gives uncommon
        // here but common under the first table.
        roll = RandomUtil.randomRange(0, 999);
        if (roll < 15) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 77) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 997) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        // Skill 28 gets cooldown 100 and history {0, 75} in setupRanges, the same as weapon 100.
        equipment.skillId = 28;
        break;
      case 106:
        equipment.slot = 6;
        equipment.grade = 6;
        equipment.requiredLevel = 21;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 71;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 18;
        equipment.knockback = 10;
        equipment.airborne = 40;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 297;
        equipment.maxDamage = 402;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 360;

        roll = RandomUtil.randomRange(0, 999);
        if (roll < 15) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 77) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 997) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        // Skill 10 gets cooldown 50 and effect 131 in setupRanges.
        equipment.skillId = 10;
        break;
      case 108:
        equipment.slot = 8;
        equipment.grade = 8;
        equipment.requiredLevel = 27;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 86;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 24;
        equipment.knockback = 10;
        equipment.airborne = 42;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 428;
        equipment.maxDamage = 579;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 435;

        roll = RandomUtil.randomRange(0, 999);
        if (roll < 15) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 77) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 997) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        equipment.skillId = 39;
        break;
      case 109:
        equipment.slot = 9;
        equipment.grade = 9;
        equipment.requiredLevel = 32;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 94;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 27;
        equipment.knockback = 11;
        equipment.airborne = 44;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 513;
        equipment.maxDamage = 694;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 479;

        // Third rarity table, shared by ids 109, 111 and 112. Rolls below 62 give epic, 62 to 981
        // rare, 982 to 996 uncommon and 997 and above common. A roll of 500 gives rare here,
        // uncommon under the second table and common under the first.
        roll = RandomUtil.randomRange(0, 999);
        if (roll < 62) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 982) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 997) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        equipment.skillId = 26;
        break;
      case 111:
        equipment.slot = 11;
        equipment.grade = 11;
        equipment.requiredLevel = 36;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 114;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 30;
        equipment.knockback = 13;
        equipment.airborne = 47;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 739;
        equipment.maxDamage = 1000;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 579;

        roll = RandomUtil.randomRange(0, 999);
        if (roll < 62) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 982) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 997) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        equipment.skillId = 34;
        break;
      case 112:
        // Uses the same base numbers as id 100 (damage 887 to 1200, durability 637, critical 126),
        // but rolls its rarity on the third table and sets no set id, so computeDerivedStats gives
        // it no set boost.
        equipment.slot = 13;
        equipment.grade = 13;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 126;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 33;
        equipment.knockback = 13;
        equipment.airborne = 48;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 887;
        equipment.maxDamage = 1200;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 637;

        roll = RandomUtil.randomRange(0, 999);
        if (roll < 62) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 982) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 997) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        equipment.skillId = 26;
        // Aura 38 gets auraCooldown 100 and history {0, 75} in setupRanges, so storePreviousValues
        // has an aura array to shift for this weapon.
        equipment.auraId = 38;
        break;
      case 113:
        equipment.slot = 13;
        equipment.grade = 13;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        // The lowest weapon here: damage 100 to 138 and the first rarity table, so only rolls 0 to
        // 79 give anything above common.
        equipment.critical = 44;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 5;
        equipment.stagger = 6;
        equipment.knockback = 7;
        equipment.airborne = 32;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 100;
        equipment.maxDamage = 138;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 223;

        roll = RandomUtil.randomRange(0, 999);
        if (roll < 3) {
          addEpicBonus(equipment);
          equipment.rarity = 3;
        } else if (roll < 18) {
          addRareBonus(equipment);
          equipment.rarity = 2;
        } else if (roll < 80) {
          addUncommonBonus(equipment);
          equipment.rarity = 1;
        } else {
          addCommonBonus(equipment);
          equipment.rarity = 0;
        }
        equipment.skillId = 40;
        break;
      case 114:
        equipment.slot = 14;
        equipment.grade = 14;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 138;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.defense = 0;
        equipment.health = 0;
        equipment.spirit = 0;

        equipment.attackWidth = 12;
        equipment.attackHits = 4;
        equipment.stagger = 36;
        equipment.knockback = 13;
        equipment.airborne = 49;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 1064;
        equipment.maxDamage = 1440;
        equipment.damage = RandomUtil.randomRange(equipment.minDamage, equipment.maxDamage);
        equipment.durability = 701;
        // Always epic. The set id -4 maps to setBonus 94 and aura 29 to history {0, 10} in
        // setupRanges.
        addEpicBonus(equipment);
        equipment.rarity = 3;
        equipment.skillId = 42;
        equipment.auraId = 29;
        equipment.setId = -4;
        break;
      case 115:
        // Body pieces start here. They roll only defense, take a fixed rarity, call no bonus
        // method, and keep durability 0, so storedDurability also ends as 0.
        equipment.slot = 0;
        equipment.grade = 0;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        // Summed into sumHealth by computeDerivedStats when equipped in a slot it reads, so a
        // fully built character gets 300 more maxHealth before any pet boost.
        equipment.health = 300;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        // computeDerivedStats sums these into the character's resistances, which are then shown on
        // the body effect line.
        equipment.staggerResist = 1;
        equipment.knockbackResist = 1;
        equipment.airborneResist = 3;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        // The defense bounds are passed to RandomUtil.randomRange in the same way as the weapon
        // damage bounds.
        equipment.defense = RandomUtil.randomRange(38, 42);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 116:
        equipment.slot = 1;
        equipment.grade = 1;
        equipment.requiredLevel = 4;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 330;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 1;
        equipment.knockbackResist = 1;
        equipment.airborneResist = 4;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(45, 51);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 118:
        equipment.slot = 3;
        equipment.grade = 3;
        equipment.requiredLevel = 15;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 399;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 1;
        equipment.knockbackResist = 1;
        equipment.airborneResist = 4;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(65, 73);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 119:
        equipment.slot = 4;
        equipment.grade = 4;
        equipment.requiredLevel = 16;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 439;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 2;
        equipment.knockbackResist = 3;
        equipment.airborneResist = 5;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(78, 88);
        equipment.durability = 0;
        // Rarity is fixed per id for armour. It rises to 1 from id 119 and to 3 only for 129, and
        // no roll changes it.
        equipment.rarity = 1;
        break;
      case 121:
        equipment.slot = 6;
        equipment.grade = 6;
        equipment.requiredLevel = 20;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 531;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 2;
        equipment.knockbackResist = 3;
        equipment.airborneResist = 7;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(112, 127);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 123:
        equipment.slot = 8;
        equipment.grade = 8;
        equipment.requiredLevel = 31;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 643;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 2;
        equipment.knockbackResist = 3;
        equipment.airborneResist = 7;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(162, 182);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 124:
        equipment.slot = 9;
        equipment.grade = 9;
        equipment.requiredLevel = 32;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 707;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 3;
        equipment.knockbackResist = 5;
        equipment.airborneResist = 8;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(194, 219);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 126:
        equipment.slot = 11;
        equipment.grade = 11;
        equipment.requiredLevel = 36;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 856;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 3;
        equipment.knockbackResist = 5;
        equipment.airborneResist = 10;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(279, 315);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 128:
        equipment.slot = 13;
        equipment.grade = 13;
        equipment.requiredLevel = 52;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 1036;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 3;
        equipment.knockbackResist = 5;
        equipment.airborneResist = 10;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(402, 454);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 129:
        equipment.slot = 14;
        equipment.grade = 14;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.health = 1139;
        equipment.spirit = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 4;
        equipment.knockbackResist = 7;
        equipment.airborneResist = 11;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(483, 544);
        equipment.durability = 0;
        equipment.rarity = 3;
        break;
      case 130:
        // Head pieces start here. They add fixed accuracy and rolled defense and set health to 0.
        equipment.slot = 0;
        equipment.grade = 0;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        // computeDerivedStats adds equipment accuracy into maxMana, not into character.accuracy.
        // character.accuracy instead takes the summed critical values.
        equipment.accuracy = 160;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(17, 19);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 131:
        equipment.slot = 1;
        equipment.grade = 1;
        equipment.requiredLevel = 4;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 179;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(20, 23);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 133:
        equipment.slot = 3;
        equipment.grade = 3;
        equipment.requiredLevel = 15;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 225;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(29, 33);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 134:
        equipment.slot = 4;
        equipment.grade = 4;
        equipment.requiredLevel = 16;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 252;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(35, 40);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 136:
        equipment.slot = 6;
        equipment.grade = 6;
        equipment.requiredLevel = 20;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 316;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(51, 57);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 138:
        equipment.slot = 8;
        equipment.grade = 8;
        equipment.requiredLevel = 31;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 396;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(73, 82);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 139:
        equipment.slot = 9;
        equipment.grade = 9;
        equipment.requiredLevel = 32;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 444;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(87, 98);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 141:
        equipment.slot = 11;
        equipment.grade = 11;
        equipment.requiredLevel = 36;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 557;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(126, 142);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 143:
        equipment.slot = 13;
        equipment.grade = 13;
        equipment.requiredLevel = 52;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 698;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(181, 204);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 144:
        equipment.slot = 14;
        equipment.grade = 14;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 782;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(217, 245);
        equipment.durability = 0;
        equipment.rarity = 3;
        break;
      case 145:
        equipment.slot = 0;
        equipment.grade = 0;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        // Feet pieces roll speed through randomUpTo and take fixed dodge. The bound passed to
        // randomUpTo grows through the tiers (4, 5, 6, 7), and buildItemInfo shows the speed
        // divided by 128.
        equipment.speed = RandomUtil.randomUpTo(4);
        equipment.critical = 0;
        equipment.accuracy = 0;
        // Dodge adds straight into character.dodge in computeDerivedStats, on top of the agility
        // and luck terms.
        equipment.dodge = 100;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(15, 17);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 146:
        equipment.slot = 1;
        equipment.grade = 1;
        equipment.requiredLevel = 4;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(4);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 110;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(18, 20);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 148:
        equipment.slot = 3;
        equipment.grade = 3;
        equipment.requiredLevel = 15;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(4);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 133;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(26, 29);
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 149:
        equipment.slot = 4;
        equipment.grade = 4;
        equipment.requiredLevel = 16;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(5);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 146;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(31, 35);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 151:
        equipment.slot = 6;
        equipment.grade = 6;
        equipment.requiredLevel = 20;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(5);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 177;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(45, 51);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 153:
        equipment.slot = 8;
        equipment.grade = 8;
        equipment.requiredLevel = 31;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(5);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 214;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(65, 73);
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 154:
        equipment.slot = 9;
        equipment.grade = 9;
        equipment.requiredLevel = 32;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(6);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 236;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(78, 88);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 156:
        equipment.slot = 11;
        equipment.grade = 11;
        equipment.requiredLevel = 36;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(6);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 285;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(112, 126);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 158:
        equipment.slot = 13;
        equipment.grade = 13;
        equipment.requiredLevel = 52;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(6);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 345;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(161, 181);
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 159:
        equipment.slot = 14;
        equipment.grade = 14;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = 0;
        equipment.speed = RandomUtil.randomUpTo(7);
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 380;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = RandomUtil.randomRange(193, 218);
        equipment.durability = 0;
        equipment.rarity = 3;
        break;
      case 205:
        equipment.slot = 1;
        equipment.grade = 1;
        equipment.requiredLevel = 4;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        // Accessories start here. They roll only luck, which computeDerivedStats feeds into
        // accuracy, dodge (halved), maxMana (doubled) and character.luck.
        equipment.luck = RandomUtil.randomRange(14, 15);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 207:
        equipment.slot = 3;
        equipment.grade = 3;
        equipment.requiredLevel = 15;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(19, 22);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
      case 208:
        equipment.slot = 4;
        equipment.grade = 4;
        equipment.requiredLevel = 16;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(23, 26);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 210:
        equipment.slot = 6;
        equipment.grade = 6;
        equipment.requiredLevel = 20;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(34, 38);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 212:
        equipment.slot = 8;
        equipment.grade = 8;
        equipment.requiredLevel = 31;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(49, 55);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 1;
        break;
      case 213:
        equipment.slot = 9;
        equipment.grade = 9;
        equipment.requiredLevel = 32;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(58, 66);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 215:
        equipment.slot = 11;
        equipment.grade = 11;
        equipment.requiredLevel = 36;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(84, 95);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 217:
        equipment.slot = 13;
        equipment.grade = 13;
        equipment.requiredLevel = 52;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(121, 136);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 2;
        break;
      case 218:
        equipment.slot = 14;
        equipment.grade = 14;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(145, 163);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 3;
        break;
      case 219:
        // Id 219 is the lowest accessory, with slot and grade 0 and luck 11 to 13.
        equipment.slot = 0;
        equipment.grade = 0;
        equipment.requiredLevel = 1;
        equipment.strength = 0;
        equipment.constitution = 0;
        equipment.agility = 0;
        equipment.luck = RandomUtil.randomRange(11, 13);
        equipment.speed = 0;
        equipment.critical = 0;
        equipment.accuracy = 0;
        equipment.dodge = 0;
        equipment.spirit = 0;
        equipment.health = 0;

        equipment.attackWidth = 0;
        equipment.attackHits = 0;
        equipment.stagger = 0;
        equipment.knockback = 0;
        equipment.airborne = 0;
        equipment.staggerResist = 0;
        equipment.knockbackResist = 0;
        equipment.airborneResist = 0;

        equipment.minDamage = 0;
        equipment.maxDamage = 0;
        equipment.defense = 0;
        equipment.durability = 0;
        equipment.rarity = 0;
        break;
    }
    // Must follow the switch, because it switches on the skill, aura and set ids that the cases
    // have just written.
    setupRanges(equipment);
    // Copied after the bonus methods, so a durability bonus is included. For example, id 102 with
    // durability 246 that rolls the common durability bonus (+130) stores 376.
    equipment.storedDurability = equipment.durability;
  }

  /**
   * Maps the ids chosen in initStats to fixed timing data. skillId sets skillCooldown, a two-entry
   * skillHistory and skillEffect. auraId sets the matching aura fields. setId sets setBonus. An id
   * with no case, including the -3 sentinel, leaves those fields untouched. Each skillId that
   * initStats assigns has a case, so every weapon ends with a skillHistory array.
   */
  private static void setupRanges(Equipment equipment) {
    switch (equipment.skillId) {
      case 10:
        equipment.skillCooldown = 50;
        // Each case builds a new array, so two Equipment objects never share a history array, and
        // storePreviousValues on one leaves the other unchanged.
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 131;
        break;
      case 26:
        equipment.skillCooldown = 50;
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 134;
        break;
      case 27:
        equipment.skillCooldown = 50;
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 123;
        break;
      case 28:
        equipment.skillCooldown = 100;
        // Skills 28 and 40 start at {0, 75}. storePreviousValues copies index 1 into index 0,
        // which gives {75, 75}.
        equipment.skillHistory = new int[] { 0, 75 };
        equipment.skillEffect = 129;
        break;
      case 33:
        equipment.skillCooldown = 50;
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 133;
        break;
      case 34:
        equipment.skillCooldown = 50;
        // Skill 34 starts with both entries at 120, so a call to storePreviousValues leaves it
        // unchanged until index 1 is rewritten.
        equipment.skillHistory = new int[] { 120, 120 };
        equipment.skillEffect = 132;
        break;
      case 39:
        equipment.skillCooldown = 50;
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 130;
        break;
      case 40:
        equipment.skillCooldown = 100;
        equipment.skillHistory = new int[] { 0, 75 };
        equipment.skillEffect = 126;
        break;
      case 41:
        equipment.skillCooldown = 50;
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 135;
        break;
      case 42:
        equipment.skillCooldown = 50;
        equipment.skillHistory = new int[] { 0, 0 };
        equipment.skillEffect = 125;
        break;
    }
    switch (equipment.auraId) {
      case 29:
        equipment.auraCooldown = 200;
        // Aura 29 starts at {0, 10}, so after storePreviousValues its first entry becomes 10.
        equipment.auraHistory = new int[] { 0, 10 };
        equipment.auraEffect = 124;
        break;
      case 35:
        equipment.auraCooldown = 200;
        equipment.auraHistory = new int[] { 0, 75 };
        equipment.auraEffect = 122;
        break;
      case 36:
        equipment.auraCooldown = 200;
        equipment.auraHistory = new int[] { 0, 75 };
        equipment.auraEffect = 121;
        break;
      case 37:
        equipment.auraCooldown = 200;
        equipment.auraHistory = new int[] { 0, 108 };
        equipment.auraEffect = 123;
        break;
      case 38:
        equipment.auraCooldown = 100;
        equipment.auraHistory = new int[] { 0, 75 };
        equipment.auraEffect = 127;
        break;
    }
    // Set ids are negative and differ from the -3 sentinel, so an item with no set falls through
    // this switch without a setBonus being written.
    switch (equipment.setId) {
      case -4:
        equipment.setBonus = 94;
        break;
      case -5:
        equipment.setBonus = 128;
        break;
      case -7:
        equipment.setBonus = 1;
        break;
    }
  }

  /**
   * One bonus method per rarity, all of the same shape. A roll from 1 to 9 picks one stat, adds to
   * it with += so the base value set earlier survives, and replaces bonusText with a label
   * carrying the same number. The amount appears twice per case, so any edit must change both.
   * Amounts rise by tier; strength, for example, is 32, 43, 57 and 71.
   */
  private static void addCommonBonus(Equipment equipment) {
    final int roll = RandomUtil.randomRange(1, 9);
    switch (roll) {
      case 1:
        // str
        equipment.strength += 32;
        equipment.bonusText = "力量 +32";
        break;
      case 2:
        // con
        equipment.constitution += 21;
        equipment.bonusText = "体力 +21";
        break;
      case 3:
        // agi
        equipment.agility += 10;
        equipment.bonusText = "敏捷 +10";
        break;
      case 4:
        // luck
        equipment.luck += 3;
        equipment.bonusText = "运气 +3";
        break;
      case 5:
        // crit
        equipment.critical += 31;
        equipment.bonusText = "暴击 +31";
        break;
      case 6:
        // health
        equipment.health += 132;
        // Health here adds to the weapon's own health, which is otherwise 0, and
        // computeDerivedStats then sums it into maxHealth.
        equipment.bonusText = "生命 +132";
        break;
      case 7:
        // accuracy
        equipment.accuracy += 125;
        equipment.bonusText = "命中 +125";
        break;
      case 8:
        // dodge
        equipment.dodge += 115;
        equipment.bonusText = "闪避 +115";
        break;
      case 9:
        // dur
        equipment.durability += 130;
        equipment.bonusText = "耐久 +130";
        break;
    }
  }

  /**
   * The uncommon tier. The health bonus jumps to 899, a much larger step than the other stats take
   * between tiers.
   */
  private static void addUncommonBonus(Equipment equipment) {
    final int roll = RandomUtil.randomRange(1, 9);
    switch (roll) {
      case 1:
        // str
        equipment.strength += 43;
        equipment.bonusText = "力量 +43";
        break;
      case 2:
        // con
        equipment.constitution += 26;
        equipment.bonusText = "体力 +26";
        break;
      case 3:
        // agi
        equipment.agility += 19;
        equipment.bonusText = "敏捷 +19";
        break;
      case 4:
        // luck
        equipment.luck += 7;
        equipment.bonusText = "运气 +7";
        break;
      case 5:
        // crit
        equipment.critical += 48;
        equipment.bonusText = "暴击 +48";
        break;
      case 6:
        // health
        equipment.health += 899;
        equipment.bonusText = "生命 +899";
        break;
      case 7:
        // accuracy
        equipment.accuracy += 231;
        equipment.bonusText = "命中 +231";
        break;
      case 8:
        // dodge
        equipment.dodge += 172;
        equipment.bonusText = "闪避 +172";
        break;
      case 9:
        // dur
        equipment.durability += 216;
        equipment.bonusText = "耐久 +216";
        break;
    }
  }

  /**
   * The rare tier. The third rarity table selects it for rolls 62 to 981, most of its range.
   */
  private static void addRareBonus(Equipment equipment) {
    final int roll = RandomUtil.randomRange(1, 9);
    switch (roll) {
      case 1:
        // str
        equipment.strength += 57;
        equipment.bonusText = "力量 +57";
        break;
      case 2:
        // con
        equipment.constitution += 41;
        equipment.bonusText = "体力 +41";
        break;
      case 3:
        // agi
        equipment.agility += 23;
        equipment.bonusText = "敏捷 +23";
        break;
      case 4:
        // luck
        equipment.luck += 11;
        equipment.bonusText = "运气 +11";
        break;
      case 5:
        // crit
        equipment.critical += 81;
        equipment.bonusText = "暴击 +81";
        break;
      case 6:
        // health
        equipment.health += 1540;
        equipment.bonusText = "生命 +1540";
        break;
      case 7:
        // accuracy
        equipment.accuracy += 415;
        equipment.bonusText = "命中 +415";
        break;
      case 8:
        // dodge
        equipment.dodge += 232;
        equipment.bonusText = "闪避 +232";
        break;
      case 9:
        // dur
        equipment.durability += 346;
        equipment.bonusText = "耐久 +346";
        break;
    }
  }

  /**
   * The epic tier. Ids 100, 101 and 114 always call it, and each roll table calls it for its
   * lowest band.
   */
  private static void addEpicBonus(Equipment equipment) {
    final int roll = RandomUtil.randomRange(1, 9);
    switch (roll) {
      case 1:
        // str
        equipment.strength += 71;
        equipment.bonusText = "力量 +71";
        break;
      case 2:
        // con
        equipment.constitution += 58;
        equipment.bonusText = "体力 +58";
        break;
      case 3:
        // agi
        equipment.agility += 36;
        equipment.bonusText = "敏捷 +36";
        break;
      case 4:
        // luck
        equipment.luck += 22;
        equipment.bonusText = "运气 +22";
        break;
      case 5:
        // crit
        equipment.critical += 98;
        equipment.bonusText = "暴击 +98";
        break;
      case 6:
        // health
        equipment.health += 1623;
        equipment.bonusText = "生命 +1623";
        break;
      case 7:
        // accuracy
        equipment.accuracy += 527;
        equipment.bonusText = "命中 +527";
        break;
      case 8:
        // dodge
        equipment.dodge += 342;
        equipment.bonusText = "闪避 +342";
        break;
      case 9:
        // dur
        equipment.durability += 372;
        equipment.bonusText = "耐久 +372";
        break;
    }
  }

  /**
   * Moves each history forward by copying entry 1 into entry 0, for the skill and the aura
   * separately. The -3 guards skip an item with no skill or aura. item.equipment must be set,
   * because it is dereferenced before the guards. A history of {0, 75} becomes {75, 75}, and a
   * second call changes nothing until entry 1 is rewritten.
   */
  public static void storePreviousValues(ItemDisplay item) {
    if (item.equipment.skillId != -3) {
      item.equipment.skillHistory[0] = item.equipment.skillHistory[1];
    }
    // The aura check is independent of the skill check. Weapon 102, for example, has a skill but
    // aura -3, so only its skill history moves.
    if (item.equipment.auraId != -3) {
      item.equipment.auraHistory[0] = item.equipment.auraHistory[1];
    }
  }

  /**
   * Rebuilds an Npc's stats from the player's equipped items in RandomUtil.playerData, the
   * base-stat fields, RandomUtil.petSlots and the slot-0 set id, in that order. Each stat is
   * recomputed from scratch, so repeated calls do not accumulate, apart from pet 3's health gain
   * and the random speed terms. character.health is never reset to full here: it is raised by pet
   * 3 and lowered to fit maxHealth at the end.
   */
  public static void computeDerivedStats(Npc character) {
    character.level = defaultLevel;
    int sumStrength=0,sumConstitution=0,sumAgility=0;
    int sumDamage=0;
    int sumCritical=0;
    int sumDefense=0;
    int sumAccuracy=0;
    int sumDodge=0;
    int sumStagger=0;
    int sumKnockback=0;
    int sumAirborne=0;
    int sumLuck=0;
    int sumSpeed=0;
    int sumHealth=0;
    // Slots 0, 3, 4, 5 and 6 are summed. Slots 1 and 2 are skipped by the two continue checks, so
    // items equipped there add nothing to these totals.
    for (int i = 0; i < 7; i++) {
      if (i == 1) {
        continue;
      }
      if (i == 2) {
        continue;
      }
      // A null slot is skipped. getEquipped(i) is called again for each field, so it must return
      // the same item on every call within one pass.
      if (RandomUtil.playerData.getEquipped(i) != null) {
        sumStrength += RandomUtil.playerData.getEquipped(i).equipment.strength;
        sumConstitution += RandomUtil.playerData.getEquipped(i).equipment.constitution;
        sumAgility += RandomUtil.playerData.getEquipped(i).equipment.agility;
        sumCritical += RandomUtil.playerData.getEquipped(i).equipment.critical;
        sumDefense += RandomUtil.playerData.getEquipped(i).equipment.defense;
        sumAccuracy += RandomUtil.playerData.getEquipped(i).equipment.accuracy;
        sumDodge += RandomUtil.playerData.getEquipped(i).equipment.dodge;
        sumStagger += RandomUtil.playerData.getEquipped(i).equipment.staggerResist;
        sumKnockback += RandomUtil.playerData.getEquipped(i).equipment.knockbackResist;
        sumAirborne += RandomUtil.playerData.getEquipped(i).equipment.airborneResist;
        sumLuck += RandomUtil.playerData.getEquipped(i).equipment.luck;
        sumSpeed += RandomUtil.playerData.getEquipped(i).equipment.speed;
        sumHealth += RandomUtil.playerData.getEquipped(i).equipment.health;
      }
    }
    // Weapon damage is read only from slot 0. Damage from other summed slots is never added.
    if (RandomUtil.playerData.getEquipped(0) != null) {
      sumDamage += RandomUtil.playerData.getEquipped(0).equipment.damage;
    }
    
    final int totalAgility = baseAgility + sumAgility;
    final int totalLuck = baseLuck + sumLuck;
    final int totalStrength = baseStrength + sumStrength;
    final int totalConstitution = baseConstitution + sumConstitution;
    
    
    // Multiplying before dividing keeps the fraction. With only the weapon's 950 damage and base
    // strength, 950 + 39 * 13 / 10 = 950 + 50 = 1000.
    character.attack = sumDamage + totalStrength * 13/10;
    // Critical from equipment goes into accuracy here. With no gear, 39 / 3 + 0 + 6 = 19.
    character.accuracy = totalStrength/3 + sumCritical + totalLuck;
    // Integer division drops the remainder: 15 / 7 = 2, so constitution adds to defense only in
    // steps of 7.
    character.defense = sumDefense + totalConstitution/7;
    // With no gear, 9 * 1000 / 260 = 34 plus 6 >> 1 = 3, so dodge is 37.
    character.dodge = sumDodge + (totalAgility*1000)/260+(totalLuck >> 1);
    // Equipment accuracy and a fixed 500 form max mana. With no gear, 0 + 9000 / 176 = 51, plus 12
    // plus 500, gives 563.
    character.maxMana = sumAccuracy + (totalAgility*1000)/176+2*totalLuck + 500;
    // Equal to totalLuck, written out again from its parts.
    character.luck = sumLuck + baseLuck;
    character.staggerResist = sumStagger;
    character.knockbackResist = sumKnockback;
    character.airborneResist = sumAirborne;
    // A fresh random term on every call, so two rebuilds with the same gear can give different
    // speeds.
    character.speed = sumSpeed + RandomUtil.randomUpTo(8);
    // With no gear, 15 * 19 = 285. A body piece's health, for example 300, is added before the pet
    // boosts.
    character.maxHealth = sumHealth + totalConstitution*19;
    // Pets apply in slot order and compound. Two pets with id 1 multiply attack by 4 and shift
    // defense right by 2 twice, which divides it by 16.
    for (int i = 0; i < RandomUtil.petSlots.length; i++) {
      if (RandomUtil.petSlots[i] != null) {
        switch (RandomUtil.petSlots[i].itemId) {
          case 1:
            // Id 1 doubles attack and cuts defense and dodge by shifts. With no gear, attack 50 →
            // 100, defense 2 >> 2 → 0 and dodge 37 >> 1 → 18.
            character.attack *= 2;
            character.defense >>= 2;
            character.dodge >>= 1;
            break;
          case 2:
          case 4:
          case 5:
            // Ids 2, 4 and 5 replace the summed stagger resistance with 127 rather than adding to
            // it.
            character.staggerResist = 127;
            break;
          case 3:
            // Id 3 slows the character, adds 100 defense and raises both maxHealth and current
            // health by half of maxHealth. With no gear, 285 >> 1 = 142, so maxHealth becomes 427
            // and health rises by 142.
            character.speed -= RandomUtil.randomUpTo(5);
            character.defense += 100;
            int healthBonus = character.maxHealth >> 1;
            character.maxHealth += healthBonus;
            character.health += healthBonus;
            break;
        }
      }
    }
    // The set boost comes after the pets, so it scales their result: attack 100 becomes 110. Speed
    // is rebuilt from sumSpeed and two new random terms, which replaces the earlier speed,
    // including any reduction from pet 3.
    if (RandomUtil.playerData.getEquipped(0) != null
        && RandomUtil.playerData.getEquipped(0).equipment.setId == -5) {
      character.attack = character.attack * 11 / 10;
      character.speed = sumSpeed + RandomUtil.randomUpTo(8)+ RandomUtil.randomUpTo(2);
    }
    // Keeps current health within the new maximum after gear or pets change. If health is below
    // the maximum, it is left as is.
    if (character.health > character.maxHealth) {
      character.health = character.maxHealth;
    }
  }

  // scales in 7-bit fixed point so the per-level percentages keep precision
  private static void scaleByLevel(Npc character) {
    // Shifting left by 7 multiplies by 128. A maxHealth of 400 becomes 51200, so a 4 percent step
    // loses at most one part in 128 per stat rather than a whole point.
    character.maxHealth <<= 7;
    character.attack <<= 7;
    character.accuracy <<= 7;
    character.defense <<= 7;
    character.maxMana <<= 7;
    character.dodge <<= 7;
    character.staggerResist <<= 7;
    character.knockbackResist <<= 7;
    character.airborneResist <<= 7;
    character.constitution <<= 7;
    character.agility <<= 7;
    character.strength <<= 7;
    character.resist <<= 7;
    character.magicPower <<= 7;
    // Only these types grow per level. Every other type is shifted left and straight back, which
    // returns non-negative values unchanged.
    switch (character.type) {
      case 20:
      case 21:
      case 22:
      case 23:
      case 24:
      case 25:
      case 28:
      case 30:
      case 31:
      case 32:
      case 97:
        // Runs level − 1 times, so level 1 gives no growth. At level 3, maxHealth 400 goes 51200 →
        // 53248 → 55377 and, after the shift back, ends at 432.
        for (byte i = 1; i < character.level; i++) {
          character.maxHealth = character.maxHealth * 104 / 100;
          character.attack = character.attack * 1042 / 1000;
          character.accuracy = character.accuracy * 103 / 100;
          character.defense = character.defense * 1057 / 1000;
          character.dodge = character.dodge * 1069 / 1000;
          character.staggerResist = character.staggerResist * 105 / 100;
          character.knockbackResist = character.knockbackResist * 1035 / 1000;
          character.airborneResist = character.airborneResist * 1033 / 1000;
          // speed is not shifted first, so it scales on its raw value: 5 * 101 / 100 = 5, and
          // speeds below 100 come out unchanged. magicPower is shifted but has no line in the
          // loop, so it returns at its starting value.
          character.speed = character.speed * 101 / 100;
          character.constitution = character.constitution * 102 / 100;
          character.agility = character.agility * 102 / 100;
          character.strength = character.strength * 1015 / 1000;
          // Resist is the one stat that shrinks, by 1.5 percent per level. A resist of 15 at level
          // 3 goes 1920 → 1891 → 1862 and ends at 14.
          character.resist = character.resist * 985 / 1000;
        }
        break;
    }
    // The right shift truncates any fraction left from the loop, which is why 55377 ends at 432
    // rather than 433.
    character.maxHealth >>= 7;
    character.attack >>= 7;
    character.accuracy >>= 7;
    character.defense >>= 7;
    character.maxMana >>= 7;
    character.dodge >>= 7;
    character.staggerResist >>= 7;
    character.knockbackResist >>= 7;
    character.airborneResist >>= 7;
    character.constitution >>= 7;
    character.agility >>= 7;
    character.strength >>= 7;
    character.resist >>= 7;
    character.magicPower >>= 7;
  }

  /**
   * Sets the stats, drop data and behaviour values of a monster by type. Ids with no case are
   * left untouched. Types 97 and 99 must come as a Character, whose tier they set.
   */
  public static void initEntity(Npc character) {
    switch (character.type) {
      // The common monster pattern. Set the base stats, scale them by level, fill health from the
      // scaled maxHealth, then set the drop data and ranges. Health must be set after scaleByLevel
      // or the monster would start below its maximum.
      case 20:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 45;
        character.maxHealth = 400;
        // The mode override comes before scaleByLevel, so 5000 also grows with level.
        if (RandomUtil.mode == 1) {
          character.maxHealth = 5000;
        }
        character.attack = 100;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 6;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 15;
        scaleByLevel(character);
        character.boss = false;
        // Set to 0 here and to 4 at the end of the case, so the value that remains is 4.
        character.npcState = 0;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        // A one-element array. The monster cases that set it here use { false }.
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        // Two rows of one random value each, drawn when the entity is initialised, so two monsters
        // of the same type can carry different drop values.
        character.dropRates = new int[][] {
                { RandomUtil.randomUpTo(30) },
                { RandomUtil.randomUpTo(17) } };
        // Each monster case takes its own row of the loot tables.
        character.setLoot(RandomUtil.lootTables[0]);
        character.attackRange = 10;
        character.chaseRange = 21;
        character.npcState = 4;
        break;
      case 21:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 45;
        character.maxHealth = 500;
        character.attack = 115;
        character.accuracy = 71;
        character.defense = 50;
        character.maxMana = 1500;
        character.dodge = 20;
        character.magicPower = 8;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 10;
        character.agility = 15;
        character.strength = 3;
        character.resist = 15;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                { RandomUtil.randomUpTo(42)},
                {  RandomUtil.randomUpTo(15)}};
        // Type 21 takes lootTables[10] rather than its position among the cases, so loot rows do
        // not follow type order.
        character.setLoot(RandomUtil.lootTables[10]);
        character.attackRange = 10;
        character.chaseRange = 23;
        character.npcState = 4;
        break;
      case 22:
        character.speed = RandomUtil.randomUpTo(5);
        // levelRange gets two independent random values. Only the cases that set it (22, 90, 91,
        // 92) give the entity a new array.
        character.levelRange = new int[] { RandomUtil.randomUpTo(5),RandomUtil.randomUpTo(5) };
        character.sightRange = 35;
        // A maxHealth of 1 is scaled like the others, so at low levels it stays 1, and boss is
        // true for this type only among 20 to 32.
        character.maxHealth = 1;
        character.attack = 400;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 4;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 5;
        scaleByLevel(character);
        character.boss = true;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        // Rolls speed again after scaling, replacing the value drawn at the top of the case.
        character.speed = RandomUtil.randomUpTo(5);
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(50)},
                {  RandomUtil.randomUpTo(50)}};
        character.setLoot(RandomUtil.lootTables[2]);
        character.attackRange = 15;
        character.chaseRange = 15;
        character.npcState = 4;
        break;
      case 23:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 35;
        character.maxHealth = 1100;
        character.attack = 110;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 5;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 25;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        // Type 23 is the only one in 20 to 32 whose dropTable entry is nonzero.
        character.dropTable = new byte[] { 10 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(50)},
                {  RandomUtil.randomUpTo(50)}};
        character.setLoot(RandomUtil.lootTables[3]);
        character.attackRange = 10;
        character.chaseRange = 17;
        character.npcState = 4;
        // A second assignment of false, matching the one after scaleByLevel.
        character.boss = false;
        break;
      case 24:
        character.speed = RandomUtil.randomUpTo(3);
        character.sightRange = 35;
        character.maxHealth = 700;
        character.attack = 100;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 6;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 15;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {RandomUtil.randomUpTo(150) },
                { RandomUtil.randomUpTo(100) } };
        character.setLoot(RandomUtil.lootTables[4]);
        character.attackRange = 10;
        character.chaseRange = 22;
        character.npcState = 4;
        break;
      case 25:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 35;
        character.maxHealth = 1200;
        character.attack = 120;
        character.accuracy = 71;
        character.defense = 50;
        character.maxMana = 1500;
        character.dodge = 20;
        character.magicPower = 8;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 15;
        scaleByLevel(character);
        // The mode check runs after scaleByLevel, so in mode 5 magicPower is 0 whatever the level.
        if (RandomUtil.mode == 5) {
          character.magicPower = 0;
        }
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(70) },
                {  RandomUtil.randomUpTo(30)} };
        character.setLoot(RandomUtil.lootTables[7]);
        character.attackRange = 15;
        character.chaseRange = 36;
        character.npcState = 4;
        break;
      case 28:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 45;
        character.maxHealth = 420;
        character.attack = 180;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 8;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 15;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(25)},
                {  RandomUtil.randomUpTo(30) } };
        character.setLoot(RandomUtil.lootTables[8]);
        character.attackRange = 10;
        character.chaseRange = 22;
        character.npcState = 4;
        break;
      case 30:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 45;
        character.maxHealth = 750;
        character.attack = 121;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 5;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 15;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(30)},
                { RandomUtil.randomUpTo(20)}};
        character.setLoot(RandomUtil.lootTables[1]);
        character.attackRange = 10;
        character.chaseRange = 23;
        character.npcState = 4;
        break;
      case 31:
        character.speed = RandomUtil.randomUpTo(7);
        character.sightRange = 35;
        character.maxHealth = 1100;
        character.attack = 100;
        character.accuracy = 0;
        character.defense = 50;
        character.maxMana = 1000;
        character.dodge = 0;
        character.magicPower = 3;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 10;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(100)},
                { RandomUtil.randomUpTo(100)}};
        character.setLoot(RandomUtil.lootTables[11]);
        character.attackRange = 10;
        character.chaseRange = 19;
        character.npcState = 4;
        break;
      case 32:
        character.speed = RandomUtil.randomUpTo(5);
        character.sightRange = 45;
        character.maxHealth = 2000;
        character.attack = 300;
        character.accuracy = 71;
        character.defense = 50;
        character.maxMana = 1500;
        character.dodge = 20;
        character.magicPower = 12;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 25;
        scaleByLevel(character);
        character.boss = false;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.fleeThreshold = 15;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(90) },
                { RandomUtil.randomUpTo(50) } };
        character.setLoot(RandomUtil.lootTables[12]);
        character.attackRange = 18;
        character.chaseRange = 34;
        character.npcState = 4;
        break;
      // Types 90 to 93 skip scaleByLevel and take fixed values. They set boss true and all
      // resistances to 127, and set no sightRange, resist or color, so those keep whatever the Npc
      // held before.
      case 90:
        character.attack = 311;
        character.accuracy = 220;
        character.defense = 100;
        character.maxMana = 2000;
        character.dodge = 54;
        character.magicPower = 25;
        character.constitution = 3;
        character.agility = 4;
        character.strength = 15;
        character.npcState = 0;
        // Resets a shared static counter each time a type 90 entity is initialised, so a second
        // one resets it again.
        Counters.hitCounter = 0;
        character.boss = true;
        character.setLoot(RandomUtil.lootTables[15]);
        character.maxHealth = 6008;
        character.health = character.maxHealth;
        character.attackRange = 3;
        character.chaseRange = 2;
        character.staggerResist = 127;
        character.knockbackResist = 127;
        character.airborneResist = 127;
        character.levelRange = new int[] {  RandomUtil.randomUpTo(5),RandomUtil.randomUpTo(5) };
        // Eleven rows of four shorts. Types 91, 92 and 93 build tables of six, five and four rows,
        // so code reading skillTable must take its length from the array.
        character.skillTable = new short[][] { { 0, 0, 50, 50 }, { 216, 230, 0, 0 }, { 0, 0, 0, 0 },
                { 0, 0, 20, 20 }, { 0, 0, 0, 3 }, { 0, 0, 20, 20 }, { 0, 0, 0, 0 }, { 0, 0, 0, 0 },
                { 0, 430, 0, 0 }, { 0, 0, 100, 100 }, { 0, 230, 0, 0 } };
        character.canRevive = new boolean[] { false };
        character.npcState = 4;
        break;
      case 91:
        character.attack = 500;
        character.accuracy = 356;
        character.defense = 256;
        character.maxMana = 2000;
        character.dodge = 158;
        character.magicPower = 30;
        character.constitution = 2;
        character.agility = 11;
        character.strength = 3;
        Counters.deathCounter = 0;
        character.boss = true;
        character.setLoot(RandomUtil.lootTables[14]);
        character.maxHealth = 11252;
        // In mode 2, types 91 and 92 replace their health and defense outright. Health is copied
        // after this block, so it matches the override.
        if (RandomUtil.mode == 2) {
          character.maxHealth = 99999;
          character.defense = 9999;
        }
        character.health = character.maxHealth;
        character.speed = RandomUtil.randomUpTo(7);
        // extra gets a random value here, where the ordinary monsters set 0.
        character.extra = RandomUtil.randomUpTo(7);
        character.attackRange = 2;
        character.chaseRange = 2;
        character.staggerResist = 127;
        character.knockbackResist = 127;
        character.airborneResist = 127;
        character.levelRange = new int[] {  RandomUtil.randomUpTo(9),RandomUtil.randomUpTo(9) };
        character.skillTable = new short[][] { { 0, 0, 30, 30 },
                { 416, 310, 0, 0 }, { 0, 0, 200, 200 },
                { 216, 380, 0, 0 }, { 0, 0, 0, 0 }, { 0, 0, 60, 60 } };
        character.canRevive = new boolean[] { false };
        character.npcState = 4;
        break;
      case 92:
        character.attack = 800;
        character.accuracy = 356;
        character.defense = 279;
        character.maxMana = 2000;
        character.dodge = 158;
        character.magicPower = 25;
        character.constitution = 2;
        character.agility = 11;
        character.strength = 3;
        Counters.eliteCounter = 0;
        character.boss = true;
        character.setLoot(RandomUtil.lootTables[16]);
        character.maxHealth = 11252;
        if (RandomUtil.mode == 2) {
          character.maxHealth = 99999;
          character.defense = 9999;
        }
        character.health = character.maxHealth;
        character.speed = RandomUtil.randomUpTo(7);
        character.extra = RandomUtil.randomUpTo(7);
        character.attackRange = 2;
        character.chaseRange = 2;
        character.staggerResist = 127;
        character.knockbackResist = 127;
        character.airborneResist = 127;
        character.levelRange = new int[] { RandomUtil.randomUpTo(10), RandomUtil.randomUpTo(10)  };
        character.skillTable = new short[][] { { 0, 0, 30, 30 },
                {  60, 310, 0, 0 }, { 0, 0, 200, 200 }, {  0, 0, 100, 100},{  0, 0, 60, 60}};
        character.canRevive = new boolean[] { false };
        character.npcState = 4;
        break;
      case 93:
        character.attack = 1400;
        character.accuracy = 660;
        character.defense = 893;
        character.maxMana = 2000;
        character.dodge = 642;
        character.magicPower = 27;
        character.constitution = 20;
        character.agility = 30;
        character.strength = 20;
        Counters.lootCounter = 0;
        character.boss = true;
        character.setLoot(RandomUtil.lootTables[17]);
        character.maxHealth = 11252;
        character.health = character.maxHealth;
        character.speed = RandomUtil.randomUpTo(7);
        character.extra = RandomUtil.randomUpTo(7);
        character.attackRange = 2;
        character.chaseRange = 2;
        character.staggerResist = 127;
        character.knockbackResist = 127;
        character.airborneResist = 127;
        character.skillTable = new short[][] { { 0, 0, 50, 50 },
                { 0, 0, 50, 50 }, { 0, 0, 80, 80 },
                { 0, 0, 200, 200 }, };
        character.canRevive = new boolean[] { false };
        character.npcState = 4;
        break;
      // Java matches cases by value whatever their position, so 97, 98 and 99 are still reached.
      // Any type without a case breaks here and leaves the Npc as it was.
      default:
        break;
      case 97:
        // Set before scaleByLevel, so type 97 gets 19 growth steps. A maxHealth of 2000 ends near
        // 4200, about 1.04 raised to the 19th power times 2000, less truncation.
        character.level = 20;
        ((Character) character).tier = 0;
        character.boss = false;
        // setVariant is called with 1 for types 97 and 99 only.
        character.setVariant((byte) 1);
        character.speed = RandomUtil.randomUpTo(8);
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.sightRange = 35;
        character.maxHealth = 2000;
        character.attack = 50;
        character.accuracy = 10;
        character.defense = 30;
        character.maxMana = 650;
        character.dodge = 20;
        character.magicPower = 60;
        character.staggerResist = 1;
        character.knockbackResist = 1;
        character.airborneResist = 3;
        character.constitution = 2;
        character.agility = 1;
        character.strength = 3;
        character.resist = 15;
        // Scaling runs after boss, color and extra are set, but those fields are not touched by
        // scaleByLevel, so the order only matters for the numeric stats.
        scaleByLevel(character);
        character.boss = false;
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.canRevive = new boolean[] { false };
        character.dropTable = new byte[] { 0 };
        character.dropRates = new int[][] {
                { RandomUtil.randomUpTo(40) },
                {  RandomUtil.randomUpTo(17)} };
        character.npcState = 4;
        // Health is filled here, after scaling and drop data, so it matches the scaled maximum.
        character.health = character.maxHealth;
        character.attackRange = 9;
        character.chaseRange = 17;
        character.fleeThreshold = 10;
        break;
      case 98:
        character.attack = 1115;
        character.accuracy = 554;
        character.defense = 200;
        character.maxMana = 2000;
        character.dodge = 431;
        character.magicPower = 40;
        character.constitution = 20;
        character.agility = 13;
        character.strength = 42;
        character.boss = false;
        // Type 98 takes bossLoot and fixed stats without level scaling, yet boss is false. It also
        // gets skillLevels of three 4s and a four-entry dropTable.
        character.setLoot(RandomUtil.bossLoot);
        character.maxHealth = 20264;
        character.health = character.maxHealth;
        character.color = RandomUtil.defaultColor;
        character.speed = RandomUtil.randomUpTo(12);
        character.extra = 0;
        character.sightRange = 40;
        character.attackRange = 10;
        character.chaseRange = 20;
        character.staggerResist = 38;
        character.knockbackResist = 2;
        character.airborneResist = 20;
        character.fleeThreshold = 15;
        character.resist = 0;
        character.dropRates = new int[][] {
                {  RandomUtil.randomUpTo(70) },
                {RandomUtil.randomUpTo(60)  } };
        character.canRevive = new boolean[] { false };
        character.skillLevels = new byte[] { 4, 4, 4 };
        character.dropTable = new byte[] { 15, 15, 0, 0 };
        character.npcState = 4;
        break;
      case 99:
        ((Character) character).tier = 0;
        character.boss = false;
        // Type 99 shares bossLoot with type 98.
        character.setLoot(RandomUtil.bossLoot);
        character.setVariant((byte) 1);
        character.speed = RandomUtil.randomUpTo(8);
        character.color = RandomUtil.defaultColor;
        character.extra = 0;
        character.sightRange = 35;
        // Builds this entity's stats from the player's equipment, base stats and pets. It also
        // resets level to defaultLevel. Health is then filled, because computeDerivedStats only
        // lowers health to fit and does not restore it.
        computeDerivedStats(character);
        character.health = character.maxHealth;
        // Ranges are set after computeDerivedStats, which does not write attackRange, chaseRange
        // or fleeThreshold.
        character.attackRange = 10;
        character.chaseRange = 20;
        character.fleeThreshold = 15;
        break;
    }
  }
}
