/*
 * Static game state and shared helpers for a MIDP game, all held in one class whose fields every
 * caller shares: the hero, pools of actors, attacks, traps and effects, the camera, input and hint
 * state. Spawning methods fill the fixed-size pools by searching from a per-pool next-slot cursor.
 * resolveAttack applies damage, hit rolls, knockback and battle counters to a Character, and
 * spawnZoneLoot turns loot tables into drop traps. Resource helpers load a text table when the
 * class initialises, rebuild packed images into PNG bytes with a CRC, and read or replace one
 * record in a RecordStore. Drawing helpers cover numbers, outlined or scrolling text, hint boxes
 * and framed panels on a 240 by 320 area, and the math uses 128 fixed-point units per pixel and a
 * degree sine table.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

/**
 * Every field and method is static, so all callers share one copy of this state. Fields initialise
 * in declaration order, so textTable is read from its resource as soon as the class is first used.
 */
public final class RandomUtil {
    public static WorldMap worldMap = null;
    public static boolean isPaused = false;
    public static int screenIndex = 0;
    public static final int[][] spawnLimits = new int[][]{{20, 1000}};
    public static boolean isLoaded = false;
    public static boolean isRunning = true;
    public static int hitCount = 0;
    public static int frameCounter = 0;
    public static boolean isBossFight = false;
    public static boolean isGameOver = false;
    public static byte saveSlot = 0;
    public static boolean isTutorialShown = false;
    public static byte musicTrack = 1;
    public static byte soundTrack = 0;
    public static boolean isMenuOpen = false;
    public static boolean isShopOpen = false;
    public static String lastMessage = null;
    public static boolean isTeleportPending = false;
    public static boolean isDialogOpen = false;
    public static boolean isCutscene = false;
    /**
     * useItem, resolveAttack, spawnZoneLoot, spawnTrapAtHero and the range checks read hero
     * without a null test, so it has to be set before any of them runs.
     */
    public static Character hero = null;
    public static Character companion = null;
    /**
     * Pool of up to 50 actors. spawnMonster fills the first null slot from nextActorSlot on and
     * raises activeCount. updateVisibleActors stops its scan once it has met activeCount non-null
     * entries, so that count has to match the pool.
     */
    public static Character[] actors = new Character[50];
    /**
     * visibleActorIds holds actor pool indices, packed from 0 by updateVisibleActors, and
     * insertVisible treats -1 in it as a free hole. visibleSlots holds positions within
     * visibleActorIds, not actor indices.
     */
    public static int[] visibleActorIds = new int[50];
    public static int[] visibleSlots = new int[50];
    /**
     * checkImmunity only looks at slot 0: while it is non-null, a type-99 target ignores every
     * attack.
     */
    public static Pet[] petSlots = new Pet[6];
    public static int[] attackTimers = new int[50];
    public static int visibleCount = 0;
    public static int pendingCount = 0;
    /**
     * attacks, traps and effects are fixed pools of 50, 50 and 100. Each spawn method searches
     * from its own next-slot cursor and drops the request without notice when no null slot is
     * left.
     */
    public static Attack[] attacks = new Attack[50];
    public static Trap[] traps = new Trap[50];
    public static Effect[] effects = new Effect[100];
    /**
     * Index lists into attacks, split by Attack.hasCritical: the fast list holds attacks with it
     * set, the slow list the rest. -1 marks a free entry, so resetBuffers has to run before the
     * first assignAttackSlot, because the arrays start zero-filled and a zero is not taken as
     * free.
     */
    public static byte[] fastAttackSlots = new byte[50];
    public static byte[] slowAttackSlots = new byte[50];
    public static byte fastAttackCount = 0;
    public static byte slowAttackCount = 0;
    /**
     * Top-left corner of the 240 by 320 view in pixels, not fixed point: the visibility checks
     * subtract it from worldX >> 7.
     */
    public static int cameraX = 24;
    public static int cameraY = 24;
    /**
     * Five pixels in fixed point, 640.
     */
    public static final int startOffset = toFixed(5);
    public static int comboCount = 0;
    /**
     * Written only through queueTrigger, which keeps the first trigger until isTriggerQueued is
     * set back to false. resolveAttack queues 6 and 8 this way, so a later trigger in the same
     * window is lost.
     */
    public static int pendingTrigger = 0;
    public static boolean isTriggerQueued = false;
    public static int battleRounds = 0;
    /**
     * resolveAttack updates these counters. A hit on any target other than type 99 raises
     * playerTurns and clears enemyTurns. A hit on type 99 raises monsterTurns and clears
     * playerIdle.
     */
    public static int playerTurns = 0;
    public static byte enemyTurns = 0;
    public static int monsterTurns = 0;
    public static byte playerIdle = 0;
    public static byte monsterIdle = 0;
    public static PlayerData playerData = null;
    /**
     * Both rows hold 51 entries. The second maps each index to itself, while the first repeats
     * some values: 14 to 17 appear twice, and so do 21, 23 and 25.
     */
    public static final byte[][] itemSlotMap = new byte[][]{{
            14, 15, 16, 17, 18,
            5, 6, 7, 8, 9, 10, 11, 12, 13,
            14, 15, 16, 17,
            19, 21, 21, 23, 23, 24, 25, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44,
            45, 46, 47, 48, 49, 50
    }, {
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 48, 49, 50
    }};
    /**
     * Null until resetSlotFlags builds the 15-entry array.
     */
    public static boolean[] slotUnlocked = null;
    public static byte selectedSlot = 0;
    public static byte[] equippedCodes = new byte[]{0, 0};
    /**
     * -1 means no position is set. setCursor writes either the current pair or the pending pair.
     */
    public static short cursorX = -1;
    public static short pendingCursorX = -1;
    public static short cursorY = -1;
    public static short pendingCursorY = -1;
    public static boolean isSaving = false;
    public static Button attackButton = null;
    public static Button jumpButton = null;
    public static Button skillButton = null;
    public static Button itemButton = null;
    public static Button menuButton = null;
    public static Button[] leftButtons = new Button[10];
    public static Button[] rightButtons = new Button[10];
    public static Button upButton = null;
    public static Button downButton = null;
    public static Button okButton = null;
    public static Button cancelButton = null;
    public static Button pauseButton = null;
    public static Button helpButton = null;
    public static Button mapButton = null;
    public static Button infoButton = null;
    public static Button[] allButtons = new Button[20];
    public static Button focusButton = null;
    public static Button[] hotkeyButtons = new Button[20];
    public static Animation[] animations = new Animation[3];
    public static Animation idleAnim = null;
    public static Animation walkAnim = null;
    public static Animation attackAnim = null;
    public static Animation hurtAnim = null;
    public static Animation deathAnim = null;
    public static Animation jumpAnim = null;
    public static Animation itemIconAnim = null;
    public static Animation fallAnim = null;
    public static Animation climbAnim = null;
    public static Animation flyAnim = null;
    public static int tileX = 0;
    public static int tileY = 0;
    public static int tileCount = 0;
    public static int[][] stageCoords = new int[5][5];
    public static Animation[] skillAnims = new Animation[2];
    public static int[][] cooldownTable = new int[4][5];
    public static Animation[] statusAnims = new Animation[3];
    public static boolean isRecording = false;
    public static boolean isBuffed = false;
    public static boolean isPoisoned = false;
    public static boolean isFrozen = false;
    public static boolean isStunned = false;
    public static boolean isBlinded = false;
    public static boolean isSilenced = false;
    public static int shakeTimer = 0;
    public static boolean isTextScrolling = false;
    public static int scrollOffset = 0;
    public static int lastScore = 0;
    public static final int[] colorPalette = new int[]{16777215, 255, 10617087, 15604743};
    public static byte maxLevel = 20;
    public static int screenShake = 0;
    public static boolean isWinner = false;
    public static QuestState questState = null;
    public static int rewardCount = 0;
    public static int rewardIndex = 0;
    /**
     * 1 and 2 are the harder modes that ItemStatsUtil.initEntity reads.
     */
    public static int mode = 0;
    /**
     * 16777215 is 0xFFFFFF, the same value setHintText uses as its default hintColor.
     */
    public static int defaultColor = 16777215;
    /**
     * The loot of bosses 98 and 99; empty like the other boss rows of lootTables.
     */
    public static int[][] bossLoot = new int[0][];
    /**
     * Loaded once during class initialisation by loadTextLines. getText indexes it directly, and
     * full-line comments in the resource take up entries too.
     */
    private static final String[] textTable = RandomUtil.loadTextLines("/res/res.txt");
    /**
     * One shared generator; every roll in this class goes through nextRandom.
     */
    private static Random random = new Random();
    /**
     * Holds 91 entries, one for each degree from 0 to 90. Values rise to 16384 at 90, with 8192 at
     * 30. sinFixed and cosFixed fold any angle into this quarter by symmetry.
     */
    public static final short[] sineTable = new short[]{
            0, 286, 571, 858, 1143, 1428, 1712, 1997, 2280, 2562, 2844, 3126,
            3406, 3684, 3963, 4240, 4515, 4790, 5062, 5332, 5603, 5872, 6137,
            6401, 6663, 6923, 7182, 7438, 7692, 7942, 8192, 8437, 8681, 8922,
            9161, 9397, 9630, 9859, 10085, 10310, 10531, 10749, 10962, 11173,
            11381, 11585, 11785, 11983, 12174, 12365, 12550, 12732, 12910, 13084,
            13254, 13421, 13582, 13741, 13893, 14044, 14188, 14329, 14465, 14598,
            14725, 14848, 14966, 15081, 15191, 15296, 15396, 15491, 15582, 15668,
            15748, 15825, 15897, 15964, 16025, 16082, 16134, 16182, 16223, 16261,
            16293, 16321, 16344, 16361, 16374, 16380, 16384
    };
    public static int menuIndex = 0;
    public static int stageId = 0;
    /**
     * useItem sets this to 53 together with isTeleportPending when item 174 is used.
     */
    public static int warpTarget = 0;
    public static byte[][] spriteData = null;
    public static byte[][] paletteData = null;
    public static int entryX;
    public static int entryY;
    /**
     * Per-slot marquee offsets for drawClippedScroll, chosen by its offsetIdx argument, so three
     * scrolling texts can run at once without sharing an offset.
     */
    public static int[] scrollPositions = new int[]{0, 0, 0};
    public static final int[][] damageTable = new int[][]{
            {100, 1, 0, 0},
            {100, 1, 0, 10},
            {200, 2, 0, 20},
            {200, 2, 10, 40},
            {300, 3, 25, 50}
    };
    /**
     * Filled by addTableEntry, with recordCount as the next free row.
     */
    public static int[][] recordTable = new int[30][];
    public static int recordCount = 0;
    public static int[][] cachedTable = new int[30][];
    public static int cachedCount = 0;
    /**
     * spawnMonster stores the actor pool index in column 0 and sets column 1 to 1 when it gets a
     * non-negative slotIndex; there are 100 rows.
     */
    public static short[][] spawnSlots = new short[100][2];
    /**
     * activeCount is the number of live actors. nextActorSlot is where spawnMonster starts its
     * search.
     */
    public static int activeCount = 0;
    public static int nextActorSlot = 0;
    public static Trap lastTrap = null;
    /**
     * Each count and next-slot pair belongs to one pool. The spawn methods leave the cursor one
     * past the slot they filled.
     */
    public static int trapCount = 0;
    public static int nextTrapSlot = 0;
    public static int effectCount = 0;
    public static int nextEffectSlot = 0;
    public static int attackTotal = 0;
    public static int nextAttackSlot = 0;
    public static int visibleTotal = 0;
    /**
     * Indexed by zone id in spawnZoneLoot. Each entry is {item id, chance out of 10000}.
     */
    public static int[][][] lootTables = new int[][][]{
            {{160, 152}, {163, 152}, {171, 303}, {176, 8929}, {102, 329}, {186, 303}, {191, 2030}, {219, 200}},
            {{160, 152}, {163, 152}, {103, 326}, {205, 200}, {171, 303}, {176, 8929}, {188, 329}, {186, 303}, {116, 351}, {131, 351}, {146, 351}},
            {{160, 152}, {163, 152}, {104, 126}, {207, 200}, {171, 303}, {176, 8929}, {189, 219}, {186, 303}, {175, 151}, {121, 344}, {136, 344}, {151, 344}, {189, 260}},
            {{162, 66}, {165, 66}, {208, 300}, {176, 8929}, {181, 4465}, {190, 214}, {185, 32}, {175, 165}, {106, 324}, {123, 344}, {138, 344}, {153, 344}},
            {{162, 66}, {165, 66}, {176, 8929}, {181, 4465}, {210, 300}, {185, 32}, {175, 165}, {187, 264}, {108, 324}, {118, 344}, {133, 344}, {148, 344}},
            {{162, 132}, {165, 132}, {176, 8929}, {181, 4465}, {192, 244}, {193, 263}, {185, 32}, {175, 165}, {109, 324}, {119, 344}, {134, 344}, {149, 344}, {215, 335}},
            {{162, 104}, {165, 104}, {170, 208}, {175, 104}, {176, 8929}, {181, 4465}, {182, 2232}, {192, 244}, {193, 263}, {185, 108}, {175, 165}, {111, 335}, {124, 335}, {139, 335}, {154, 335}, {213, 335}},
            {{170, 208}, {175, 104}, {176, 8929}, {181, 4465}, {182, 2232}, {185, 108}, {175, 1465}, {109, 335}, {128, 335}, {143, 335}, {158, 335}, {212, 335}},
            new int[0][],
            new int[0][],
            new int[0][],
            {{160, 1667}, {163, 1667}, {171, 3333}, {176, 8929}, {189, 286}, {103, 556}, {118, 556}, {133, 556}, {148, 556}, {207, 556}},
            {{192, 5000}, {162, 834}, {165, 834}, {176, 8929}, {181, 4465}, {106, 556}, {121, 556}, {136, 556}, {151, 556}, {210, 556}},
            {{162, 834}, {165, 834}, {101, 100}, {176, 8929}, {181, 4465}, {187, 2564}, {188, 1282}},
            {{162, 1667}, {165, 1667}, {176, 8929}, {181, 4465}, {101, 556}, {128, 556}, {143, 556}, {158, 556}, {212, 556}},
            new int[0][],
            new int[0][],
            new int[0][]
    };
    /**
     * Same {item id, chance out of 10000} row shape as lootTables, in four groups. spawnZoneLoot
     * reads only lootTables.
     */
    public static int[][][] secondaryLootTables = new int[][][]{
            {{160, 1112}, {163, 1112}, {176, 8929}, {100, 1056}, {115, 1056}, {130, 1056}, {145, 1056}, {219, 1056}},
            {{162, 2780}, {165, 2780}, {176, 4929}, {181, 4465}},
            {{162, 1556}, {165, 1556}, {175, 1111}, {176, 4465}, {181, 4465}, {182, 4465}, {114, 1039}, {129, 1039}, {144, 1039}, {159, 1039}, {218, 1039}, {101, 1039}, {100, 1039}},
            {{175, 2222}, {176, 8929}, {181, 4465}, {182, 4465}, {114, 2039}, {129, 2039}, {144, 2039}, {159, 2039}, {218, 2039}}
    };
    /**
     * Fixed byte runs that decodePng copies as they are. Row 0 opens the file, rows 1, 2 and 4 are
     * 4-byte chunk types, row 3 is a whole prebuilt chunk used when the transparency length is 1,
     * and row 5 closes the file. They are stored as shorts, and decodePng narrows each one to a
     * byte.
     */
    public static final short[][] pngChunkTemplates = new short[][]{
            {137, 80, 78, 71, 13, 10, 26, 10, 0, 0, 0, 13, 73, 72, 68, 82},
            {80, 76, 84, 69},
            {116, 82, 78, 83},
            {1, 116, 82, 78, 83, 0, 64, 230, 216, 102},
            {73, 68, 65, 84},
            {73, 69, 78, 68, 174, 66, 96, 130}
    };
    /**
     * Built by crc32 on its first call and reused by every later call.
     */
    public static int[] crcTable = null;
    /**
     * Kept in 0..99 by addLoadProgress; loadSprite and loadImage advance it.
     */
    public static byte loadProgress = 0;
    public static byte hintStep = 0;
    public static byte hintAlpha = 0;
    public static int hintColor = 0;
    /**
     * -1 means no hint, and drawHint returns at once while it holds that value.
     */
    public static int hintIndex = -1;
    public static TextLine[] hintLines = null;
    /**
     * Recomputed on every drawHintLines call.
     */
    public static int hintMaxScroll = 0;
    public static byte hintLineHeight = Constants.lineHeight;
    public static Sprite frameSprite = null;
    /**
     * Moved one step per drawTiledBackground call: up toward 5 while isGridExpanding is set, down
     * toward 0 otherwise.
     */
    public static int gridRows = 0;
    public static boolean isGridExpanding = false;

    /**
     * The hero's position is fixed point. Shifting right by 7 gives pixels, and spawnTrap converts
     * back, dropping the sub-pixel part: worldX 1300 becomes pixel 10 and then 1280. Nothing is
     * spawned when the trap pool is full.
     */
    public static void spawnTrapAtHero(int value) {
        spawnTrap(hero.worldX >> 7, hero.worldY >> 7, (short) 19, new int[]{8, value});
    }

    /**
     * Only the first trigger after isTriggerQueued clears is kept. For example, a critical that
     * queues 6 followed by a bonus that queues 8 in the same hit leaves pendingTrigger at 6.
     */
    public static void queueTrigger(int trigger) {
        if (!isTriggerQueued) {
            pendingTrigger = trigger;
            isTriggerQueued = true;
        }
    }

    public static void resetSlotFlags() {
        // Fifteen entries, all false. Any earlier array is replaced rather than cleared.
        slotUnlocked = new boolean[]{
                false, false, false, false, false, false,
                false, false, false, false, false, false,
                false, false, false
        };
    }

    public static void setCursor(short x, short y, short pending) {
        // Any nonzero pending value selects the pending pair.
        if (pending == 0) {
            cursorX = x;
            cursorY = y;
        } else {
            pendingCursorX = x;
            pendingCursorY = y;
        }
    }

    /**
     * Slots 5 to 44 map to {row, column}, with row = (slot - 5) / 5 and column = (slot - 5) % 5 +
     * 1, so columns run from 1 to 5. For example, slot 27 gives 22 / 5 = 4 and 22 % 5 + 1 = 3, so
     * {4, 3}. Slots 0 to 4, 45 and above, and negative slots return null.
     */
    public static int[] getCellCoords(int slot) {
        int[] coords = null;
        switch (slot) {
            case 5: coords = new int[]{0, 1}; break;
            case 6: coords = new int[]{0, 2}; break;
            case 7: coords = new int[]{0, 3}; break;
            case 8: coords = new int[]{0, 4}; break;
            case 9: coords = new int[]{0, 5}; break;
            case 10: coords = new int[]{1, 1}; break;
            case 11: coords = new int[]{1, 2}; break;
            case 12: coords = new int[]{1, 3}; break;
            case 13: coords = new int[]{1, 4}; break;
            case 14: coords = new int[]{1, 5}; break;
            case 15: coords = new int[]{2, 1}; break;
            case 16: coords = new int[]{2, 2}; break;
            case 17: coords = new int[]{2, 3}; break;
            case 18: coords = new int[]{2, 4}; break;
            case 19: coords = new int[]{2, 5}; break;
            case 20: coords = new int[]{3, 1}; break;
            case 21: coords = new int[]{3, 2}; break;
            case 22: coords = new int[]{3, 3}; break;
            case 23: coords = new int[]{3, 4}; break;
            case 24: coords = new int[]{3, 5}; break;
            case 25: coords = new int[]{4, 1}; break;
            case 26: coords = new int[]{4, 2}; break;
            case 27: coords = new int[]{4, 3}; break;
            case 28: coords = new int[]{4, 4}; break;
            case 29: coords = new int[]{4, 5}; break;
            case 30: coords = new int[]{5, 1}; break;
            case 31: coords = new int[]{5, 2}; break;
            case 32: coords = new int[]{5, 3}; break;
            case 33: coords = new int[]{5, 4}; break;
            case 34: coords = new int[]{5, 5}; break;
            case 35: coords = new int[]{6, 1}; break;
            case 36: coords = new int[]{6, 2}; break;
            case 37: coords = new int[]{6, 3}; break;
            case 38: coords = new int[]{6, 4}; break;
            case 39: coords = new int[]{6, 5}; break;
            case 40: coords = new int[]{7, 1}; break;
            case 41: coords = new int[]{7, 2}; break;
            case 42: coords = new int[]{7, 3}; break;
            case 43: coords = new int[]{7, 4}; break;
            case 44: coords = new int[]{7, 5}; break;
        }
        return coords;
    }

    /**
     * Codes without a case return null. The negative codes -7 and -4 are the same values
     * resolveAttack compares against the equipped weapon's setId.
     */
    public static String getSkillName(byte skill) {
        String name = null;
        switch (skill) {
            case -7: name = "嗜血"; break;
            case -5: name = "流光"; break;
            case -4: name = "太极"; break;
            case 10: name = "月华"; break;
            case 26: name = "阳炎"; break;
            case 27: name = "燎日"; break;
            case 28: name = "斩风诀"; break;
            case 29: name = "两仪诀"; break;
            case 33: name = "裂石"; break;
            case 34: name = "惊雷"; break;
            case 35: name = "天劫"; break;
            case 36: name = "鬼魅之击"; break;
            case 37: name = "乱舞"; break;
            case 38: name = "噬魂"; break;
            case 39: name = "万木朝春"; break;
            case 40: name = "遁甲"; break;
            case 41: name = "血祭"; break;
            case 42: name = "霸体"; break;
            case 43: name = "龟甲"; break;
        }
        return name;
    }

    /**
     * Ids without a case, such as 105 or 107, return null. enhanceItem appends the result through
     * StringBuffer, which writes a null String as the text null.
     */
    public static String getItemName(short id) {
        String name = null;
        switch (id) {
            case 10: name = "凤姐"; break;
            case 11: name = "书生"; break;
            case 12: name = "土地公"; break;
            case 13: name = "犀利哥"; break;
            case 14: name = "小九尾"; break;
            case 19: name = "门"; break;
            case 20: name = "小鬼"; break;
            case 21: name = "稻草人"; break;
            case 22: name = "摄魂灯"; break;
            case 23: name = "陶土怪"; break;
            case 24: name = "竹精"; break;
            case 25: name = "玄龟"; break;
            case 28: name = "剑妖"; break;
            case 30: name = "树妖"; break;
            case 31: name = "香炉怪"; break;
            case 32: name = "冥府守卫"; break;
            case 50: name = "掉落道具"; break;
            case 51: name = "宝箱"; break;
            case 90: name = "毒娘子"; break;
            case 91: name = "牛头"; break;
            case 92: name = "马面"; break;
            case 93: name = "阎王"; break;
            case 97: name = "非烟战斗形态"; break;
            case 98: name = "陆小凤"; break;
            case 99: name = "陆小岚"; break;
            case 100: name = "流光剑"; break;
            case 101: name = "嗜血剑"; break;
            case 102: name = "天枢剑"; break;
            case 103: name = "天璇剑"; break;
            case 104: name = "天玑剑"; break;
            case 106: name = "天权剑"; break;
            case 108: name = "玉衡剑"; break;
            case 109: name = "开阳剑"; break;
            case 111: name = "摇光剑"; break;
            case 112: name = "真玄铁剑"; break;
            case 113: name = "玄铁剑"; break;
            case 114: name = "两仪剑"; break;
            case 115: name = "青布衫"; break;
            case 116: name = "腾蛇甲"; break;
            case 118: name = "白虎仙裙"; break;
            case 119: name = "玄武仙裙"; break;
            case 121: name = "青龙仙裙"; break;
            case 123: name = "朱雀仙裙"; break;
            case 124: name = "麒麟仙裙"; break;
            case 126: name = "两仪仙衣"; break;
            case 128: name = "轩辕甲"; break;
            case 129: name = "天元战甲"; break;
            case 130: name = "青布头饰"; break;
            case 131: name = "腾蛇头饰"; break;
            case 133: name = "白虎头饰"; break;
            case 134: name = "玄武头饰"; break;
            case 136: name = "青龙头饰"; break;
            case 138: name = "朱雀头饰"; break;
            case 139: name = "麒麟头饰"; break;
            case 141: name = "两仪头饰"; break;
            case 143: name = "轩辕头饰"; break;
            case 144: name = "天元头饰"; break;
            case 145: name = "青布靴"; break;
            case 146: name = "腾蛇靴"; break;
            case 148: name = "白虎靴"; break;
            case 149: name = "玄武靴"; break;
            case 151: name = "青龙靴"; break;
            case 153: name = "朱雀靴"; break;
            case 154: name = "麒麟靴"; break;
            case 156: name = "两仪靴"; break;
            case 158: name = "踏云"; break;
            case 159: name = "天元靴"; break;
            case 160: name = "小金疮药"; break;
            case 162: name = "大金疮药"; break;
            case 163: name = "小理气散"; break;
            case 165: name = "大理气散"; break;
            case 169: name = "还灵水"; break;
            case 170: name = "金钥匙"; break;
            case 171: name = "铜钥匙"; break;
            case 173: name = "万能钥匙"; break;
            case 174: name = "引路珠"; break;
            case 175: name = "玄铁"; break;
            case 176: name = "铜币"; break;
            case 177: name = "布袋"; break;
            case 181: name = "银币"; break;
            case 182: name = "金币"; break;
            case 184: name = "百宝箱"; break;
            case 185: name = "金宝箱"; break;
            case 186: name = "铜宝箱"; break;
            case 187: name = "精金"; break;
            case 188: name = "青木"; break;
            case 189: name = "玄冰"; break;
            case 190: name = "赤火"; break;
            case 191: name = "息壤"; break;
            case 192: name = "玄阴石"; break;
            case 193: name = "烈阳石"; break;
            case 194: name = "两仪珠"; break;
            case 195: name = "五色石"; break;
            case 196: name = "破损的两仪剑"; break;
            case 197: name = "破损的流光剑"; break;
            case 205: name = "定海珠"; break;
            case 207: name = "青木玉"; break;
            case 208: name = "辟火珠"; break;
            case 210: name = "后土环"; break;
            case 212: name = "星梭"; break;
            case 213: name = "月轮"; break;
            case 215: name = "日环"; break;
            case 217: name = "炼妖壶"; break;
            case 218: name = "乾坤盘"; break;
            case 219: name = "点金石"; break;
            case 220: name = "斗罗之魂"; break;
            case 221: name = "普乐海威的制裁"; break;
        }
        return name;
    }

    /**
     * lastScore is replaced, not added to; the running total lives in ItemStatsUtil.totalScore.
     * Each call restarts the text scroll from offset 0 and sets shakeTimer to 50.
     */
    public static void addScore(int score) {
        lastScore = score;
        ItemStatsUtil.totalScore += score;
        isTextScrolling = true;
        scrollOffset = 0;
        shakeTimer = 50;
    }

    /**
     * A null item draws nothing. Otherwise a dark box, the icon frame for item.iconId and, for
     * counts above 1, a right-aligned number are drawn around (x, y).
     */
    public static void drawItemIcon(Graphics g, int x, int y, ItemDisplay item, int count, Sprite[] digits) {
        if (item == null) return;
        // The clip is reset to the full 240 by 320 area before drawing, so any clip the caller had
        // set is discarded.
        g.setClip(0, 0, 240, 320);
        g.setColor(2949432);
        // A 17-pixel square running from x - 8 to x + 8, so it is centred on (x, y).
        g.fillRect(x - 8, y - 8, 17, 17);
        itemIconAnim.setFrame(item.iconId);
        itemIconAnim.draw(g, x + 1, y + 9);
        // Counts of 0 and 1 show no number. The digits are right-aligned, so they end at x + 7.
        if (count > 1) {
            drawNumber(g, digits, count, x + 7, y + 1, false);
        }
    }

    public static void log(String message) {
        System.out.println(message);
    }

    /**
     * There is no range check: an index past the loaded lines throws
     * ArrayIndexOutOfBoundsException. A full-line // comment in the resource still yields an
     * entry, an empty string, so it counts toward the index.
     */
    public static final String getText(int index) {
        return textTable[index];
    }

    /**
     * Reads one line of 2-byte chars through DataInputStream.readChar, up to a carriage return,
     * then consumes the char after it. It returns the text with escapes applied and, unless
     * ignoreComments is set, with // comments cut off. endFlag[0] is set when the text ends,
     * either by \e or at end of stream.
     */
    private static String readLine(DataInputStream dis, boolean[] endFlag, boolean ignoreComments) {
        String result = null;
        try {
            result = "";
            char ch = ' ';
            boolean needReadNext = true;
            while (true) {
                char next;
                if (needReadNext) {
                    next = dis.readChar();
                } else {
                    next = ch;
                    needReadNext = true;
                }
                // Backslash escapes: \n becomes a newline and \e ends both the line and the whole
                // text. Any other pair keeps the backslash and re-examines the second char by
                // setting needReadNext to false, so a backslash followed by t stays as those two
                // chars.
                if (next == '\\') {
                    ch = dis.readChar();
                    switch (ch) {
                        case 'n':
                            result = new StringBuffer().append(result).append('\n').toString();
                            needReadNext = true;
                            break;
                        case 'e':
                            // Setting endFlag makes loadTextLines stop after it keeps this last
                            // line.
                            endFlag[0] = true;
                            return result;
                        default:
                            result = new StringBuffer().append(result).append(next).toString();
                            needReadNext = false;
                            break;
                    }
                } else if (next == '/' && !ignoreComments) {
                    ch = dis.readChar();
                    switch (ch) {
                        case '/':
                            try {
                                while (true) {
                                    char c2 = dis.readChar();
                                    if (c2 == '\r') {
                                        break;
                                    }
                                }
                                dis.readChar();
                                return result;
                            } catch (Exception e) {
                                endFlag[0] = true;
                                return result;
                            }
                        default:
                            result = new StringBuffer().append(result).append(next).toString();
                            needReadNext = false;
                            break;
                    }
                } else {
                    // The carriage return ends the line and is not stored.
                    if (next != '\r') {
                        result = new StringBuffer().append(result).append(next).toString();
                    }
                    if (next == '\r') {
                        break;
                    }
                }
            }
            // Consumes the char after the carriage return, so the format assumes a two-char line
            // ending. A lone \r would swallow the first char of the next line.
            dis.readChar();
        } catch (Exception e) {
            endFlag[0] = true;
        }
        return result;
    }

    /**
     * Splits a resource of 2-byte chars into lines using readLine, until readLine reports the end.
     * An IOException stops the loop and keeps the lines read so far.
     */
    private static String[] loadTextLines(String filePath) {
        String[] lines = null;
        // new Object().getClass() is Object.class, so the absolute path is resolved from the root
        // of the resources.
        InputStream is = new Object().getClass().getResourceAsStream(filePath);
        DataInputStream dis = new DataInputStream(is);
        try {
            // The first 2-byte char of the file is read and thrown away before line parsing
            // begins.
            dis.readChar();
            boolean[] endFlag = new boolean[]{false};
            // Every readLine result is appended, including the one returned with endFlag set. So
            // text after the last line break, or an empty string, becomes the last entry.
            while (!endFlag[0]) {
                String str = readLine(dis, endFlag, false);
                lines = appendString(lines, str);
            }
        } catch (IOException e) {
        }
        try {
            dis.close();
        } catch (IOException e) {
        }
        return lines;
    }

    /**
     * Returns the next piece of text that wrapText should try to add at idx: either a run of
     * letters or a single char.
     */
    private static String nextWordChunk(char[] text, int idx, int maxWidth, Font font) {
        String result = "";
        // A run of ASCII letters counts as one word. Any other char, such as a digit, a space or a
        // CJK character, is returned on its own.
        if ((text[idx] >= 'A' && text[idx] <= 'Z') || (text[idx] >= 'a' && text[idx] <= 'z')) {
            while (true) {
                String prev = result;
                result = new StringBuffer().append(result).append(text[idx]).toString();
                // The word grows one letter at a time and stops at the longest prefix that fits
                // maxWidth, so a word wider than a whole line is split. If even the first letter
                // is too wide, the empty string is returned.
                if (font.stringWidth(result) > maxWidth) {
                    result = prev;
                    return result;
                }
                idx++;
                if (idx < text.length && ((text[idx] >= 'A' && text[idx] <= 'Z') || (text[idx] >= 'a' && text[idx] <= 'z'))) {
                    continue;
                }
                return result;
            }
        }
        result = new StringBuffer().append(result).append(text[idx]).toString();
        return result;
    }

    /**
     * Breaks input into lines no wider than maxLineWidth in font. It splits at newlines and, with
     * keepWords, keeps runs of ASCII letters together. A null input returns null. For example,
     * "ab\ncd" without keepWords gives {"ab", "cd"}.
     */
    public static String[] wrapText(String input, int maxLineWidth, Font font, boolean keepWords) {
        String[] lines = null;
        char[] chars = null;
        if (input == null) {
            return null;
        }
        chars = input.toCharArray();
        int idx = 0;
        boolean allDone = false;
        String line = "";
        while (!allDone) {
            while (!allDone) {
                // A newline ends the current line and is consumed. A newline as the last char ends
                // wrapping without an extra empty line, while two newlines in a row give an empty
                // line.
                if (chars[idx] == '\n') {
                    idx++;
                    if (idx >= chars.length) {
                        allDone = true;
                    }
                    break;
                }
                String prevLine = line;
                String addPart;
                if (keepWords) {
                    // Only a space at the very start of a line is skipped, so lines after a break
                    // do not begin with one. A space that is the last char ends wrapping.
                    if (chars[idx] == ' ' && prevLine.length() == 0) {
                        idx++;
                        if (idx >= chars.length) {
                            allDone = true;
                            break;
                        }
                        addPart = nextWordChunk(chars, idx, maxLineWidth, font);
                    } else {
                        addPart = nextWordChunk(chars, idx, maxLineWidth, font);
                    }
                } else {
                    addPart = String.valueOf(chars[idx]);
                }
                line = new StringBuffer().append(line).append(addPart).toString();
                // When the addition makes the line too wide, it is undone and idx stays put, so
                // the same chunk starts the next line. With keepWords, a word that does not fit
                // moves down whole.
                if (font.stringWidth(line) > maxLineWidth) {
                    line = prevLine;
                    break;
                }
                // idx moves by the chunk's length. This matches the chars consumed, because every
                // chunk is a copy of consecutive input chars.
                idx += addPart.length();
                if (idx >= chars.length) {
                    allDone = true;
                }
            }
            // Each pass of the outer loop appends exactly one line, which may be empty.
            lines = appendString(lines, line);
            line = "";
        }
        return lines;
    }

    /**
     * Copies into a new array one entry longer and leaves the input array unchanged, so building n
     * lines costs on the order of n squared copies. A null array starts a new one-element array.
     */
    public static String[] appendString(String[] arr, String s) {
        if (arr == null) {
            return new String[]{s};
        }
        String[] newArr = new String[arr.length + 1];
        for (int i = 0; i < newArr.length - 1; i++) {
            newArr[i] = arr[i];
        }
        newArr[newArr.length - 1] = s;
        return newArr;
    }

    /**
     * Reads record 1 of the named store when readMode is set. Otherwise it replaces the store's
     * contents with data. It returns the bytes read, or null on a write, an empty store or any
     * error.
     */
    public static final byte[] accessRecordStore(boolean readMode, byte[] data, String filename) {
        byte[] resultData = null;
        // Writing null data is refused before anything is touched.
        if (data == null && !readMode) {
            return null;
        }
        // A write deletes the store first, so a save replaces everything. If the store does not
        // exist, deleteRecordStore throws, and that is ignored.
        if (!readMode) {
            try {
                RecordStore.deleteRecordStore(filename);
            } catch (Exception e) {
            }
        }
        RecordStore rs = null;
        try {
            // The true flag creates the store when it is absent, so reading a name that was never
            // saved creates an empty store and returns null.
            rs = RecordStore.openRecordStore(filename, true);
            // After the delete, a write normally finds no records and adds the data as the first
            // record, which a new RecordStore numbers 1. setRecord runs only if the delete failed
            // and old records remain.
            if (rs.getNumRecords() == 0) {
                if (!readMode) {
                    rs.addRecord(data, 0, data.length);
                }
            } else {
                // Reads always take record 1; any other record is ignored.
                if (readMode) {
                    resultData = rs.getRecord(1);
                } else {
                    rs.setRecord(1, data, 0, data.length);
                }
            }
        } catch (Exception e) {
        } finally {
            // Closed even when a record call throws, or the open store would stop the next delete.
            if (rs != null) {
                try {
                    rs.closeRecordStore();
                } catch (Exception e) {
                }
            }
        }
        return resultData;
    }

    /**
     * Shifting left and then unsigned right clears the sign bit, giving a value from 0 to
     * Integer.MAX_VALUE. For example, -1 becomes 2147483647.
     */
    public static int nextRandom() {
        return (random.nextInt() << 1) >>> 1;
    }

    /**
     * Both ends are included: the non-negative value modulo (max - min + 1) falls in 0..max - min,
     * and then min is added. randomRange(-10, 10) uses modulo 21 and gives -10..10. When min
     * equals max, the result is always min.
     */
    public static int randomRange(int min, int max) {
        return (nextRandom() % (max - min + 1)) + min;
    }

    /**
     * 0..n inclusive.
     */
    public static int randomUpTo(int n) {
        return randomRange(0, n);
    }

    /**
     * Integer.MIN_VALUE has no positive counterpart and comes back unchanged, still negative.
     */
    public static int absValue(int x) {
        if (x < 0) {
            return -x;
        }
        return x;
    }

    /**
     * Integer square root rounded down, built one bit at a time from bit 15 downward, so results
     * fall in 0..65535. A bit is kept when the candidate's square still does not exceed x. For x =
     * 10: bits 15 to 2 fail, bit 1 gives trial 4 and sqrtVal 2, and bit 0 gives trial 4 + 4 + 1 =
     * 9, so the result is 3. A negative x returns 0.
     */
    public static int isqrt(int x) {
        int sqrtVal = 0;
        int square = 0;
        int bitMask = 32768;
        int index = 15;
        while (index >= 0) {
            // square holds sqrtVal squared, so this is (sqrtVal + bitMask)^2 = square +
            // 2*sqrtVal*bitMask + bitMask^2, with bitMask = 2^index.
            int trial = square + (sqrtVal << (index + 1)) + (bitMask << index);
            if (trial <= x) {
                sqrtVal |= bitMask;
                square = trial;
            }
            bitMask >>= 1;
            index--;
        }
        return sqrtVal;
    }

    /**
     * Returns the sine scaled so that 90 degrees gives 16384. Angles above 360 are reduced modulo
     * 360, negative angles become 360 minus their remainder, and 360 itself folds to 0 through the
     * table. For example, -30 becomes 330, which is at least 270, giving -sineTable[30] = -8192;
     * 200 gives -sineTable[20] = -5603.
     */
    public static final short sinFixed(int angle) {
        int a = angle > 360 ? angle % 360 : (angle < 0 ? 360 - ((-angle) % 360) : angle);
        short result;
        if (a < 180) {
            result = (a < 90 ? sineTable[a] : sineTable[180 - a]);
        } else {
            result = (a < 270 ? (short)(-sineTable[a - 180]) : (short)(-sineTable[360 - a]));
        }
        return result;
    }

    /**
     * Folds the angle the same way as sinFixed and reads the table at 90 - a and its mirror
     * points. So 0 and 360 give 16384, 120 gives -sineTable[30] = -8192, and 300 gives
     * sineTable[30] = 8192.
     */
    public static final short cosFixed(int angle) {
        int a = angle > 360 ? angle % 360 : (angle < 0 ? 360 - ((-angle) % 360) : angle);
        short result;
        if (a < 180) {
            result = (a < 90 ? sineTable[90 - a] : (short)(-sineTable[a - 90]));
        } else {
            result = (a < 270 ? (short)(-sineTable[270 - a]) : sineTable[a - 270]);
        }
        return result;
    }

    /**
     * The shadow colour is drawn at four one-pixel offsets first and the text on top, so an
     * outline shows around every glyph. The Graphics colour is left set to textColor.
     */
    public static void drawOutlinedString(Graphics g, String str, int x, int y, int anchor, int textColor, int shadowColor) {
        g.setColor(shadowColor);
        g.drawString(str, x - 1, y, anchor);
        g.drawString(str, x + 1, y, anchor);
        g.drawString(str, x, y - 1, anchor);
        g.drawString(str, x, y + 1, anchor);
        g.setColor(textColor);
        g.drawString(str, x, y, anchor);
    }

    /**
     * 128 fixed-point units per pixel, so positions keep 7 fractional bits; 5 becomes 640. Values
     * beyond about 16.7 million pixels overflow an int.
     */
    public static int toFixed(int x) {
        return x << 7;
    }

    /**
     * Returns true, and shows effect 12 at the target, when the target ignores this attack type.
     * resolveAttack checks this before it changes anything on the target.
     */
    private static boolean checkImmunity(byte attackType, Character target) {
        boolean immune = false;
        // Type 99 ignores every attack while pet slot 0 is filled. Otherwise it ignores only
        // attack types 29, 35 to 38 and 42.
        if (target.type == 99) {
            if (RandomUtil.petSlots[0] != null) {
                spawnEffect((byte) 12, target.worldX, target.worldY, 0, null);
                immune = true;
            } else {
                switch (attackType) {
                    case 29:
                    case 35:
                    case 36:
                    case 37:
                    case 38:
                    case 42:
                        immune = true;
                        spawnEffect((byte) 12, target.worldX, target.worldY, 0, null);
                        break;
                }
            }
        } else if (target.type == 93) {
            switch (target.npcState) {
                case 0:
                case 1:
                    immune = true;
                    spawnEffect((byte) 12, target.worldX, target.worldY, 0, null);
                    break;
            }
        }
        return immune;
    }

    /**
     * Returns whether the item took effect. Ids without a case return true and do nothing.
     */
    public static boolean useItem(ItemDisplay item) {
        boolean success = true;
        switch (item.itemId) {
            case 160:
            case 162:
                // Refused at full health. Otherwise the hero is healed and capped at maxHealth,
                // and the effect shows the full effectAmount even when the cap cut it.
                if (hero.health != hero.maxHealth) {
                    hero.health += item.effectAmount;
                    if (hero.health > hero.maxHealth) {
                        hero.health = hero.maxHealth;
                    }
                    spawnEffect((byte) 2, hero.worldX, hero.worldY, item.effectAmount, null);
                } else {
                    spawnEffect((byte) 8, hero.worldX, hero.worldY, 0, "生命已满");
                    success = false;
                }
                break;
            case 163:
            case 165:
                // Restores durability of the item in equipped slot 0, capped at durability. No
                // weapon or full durability counts as failure.
                ItemDisplay weapon = playerData.getEquipped(0);
                if (weapon != null) {
                    if (weapon.equipment.storedDurability != weapon.equipment.durability) {
                        weapon.equipment.storedDurability += item.effectAmount;
                        if (weapon.equipment.storedDurability > weapon.equipment.durability) {
                            weapon.equipment.storedDurability = weapon.equipment.durability;
                        }
                    } else {
                        spawnEffect((byte) 9, hero.worldX, hero.worldY, 0, "武器耐久已满");
                        success = false;
                    }
                } else {
                    success = false;
                }
                break;
            // Item 174 sends the hero to stage 53 unless the hero is already on 53 or 54. warpFlag
            // is set to true on both paths.
            case 174:
                if (stageId == 53 || stageId == 54) {
                    success = false;
                    playerData.warpFlag = true;
                    spawnEffect((byte) 11, 0, 0, 0, "此地不能使用地灵珠");
                } else {
                    warpTarget = 53;
                    isTeleportPending = true;
                    playerData.warpFlag = true;
                }
                break;
            // Item 184 needs at least one item 173 and does not use it up. Once room for all of
            // item.ids is confirmed, every id is added and logged.
            case 184:
                if (playerData.inventory.count(173) > 0) {
                    if (playerData.inventory.hasRoomFor(item.ids)) {
                        for (int i = 0; i < item.ids.length; i++) {
                            playerData.inventory.add(new ItemDisplay(item.ids[i]));
                            playerData.log.add(item.ids[i]);
                        }
                    } else {
                        success = false;
                        playerData.showMessage("您的背包栏位不够");
                    }
                } else {
                    success = false;
                    playerData.showMessage("您没有万能钥匙");
                }
                break;
            case 185:
                // Item 185 opens with either item 173 or item 170. An item 173 is checked first
                // and is never used up; only when none is held is one 170 removed. Nothing is
                // removed when the bag lacks room.
                if (playerData.inventory.count(173) > 0 || playerData.inventory.count(170) > 0) {
                    if (playerData.inventory.hasRoomFor(item.ids)) {
                        if (playerData.inventory.count(173) <= 0) {
                            playerData.inventory.remove(170, 1);
                        }
                        for (int i = 0; i < item.ids.length; i++) {
                            playerData.inventory.add(new ItemDisplay(item.ids[i]));
                            playerData.log.add(item.ids[i]);
                        }
                    } else {
                        success = false;
                        playerData.showMessage("您的背包栏位不够");
                    }
                } else {
                    success = false;
                    playerData.showMessage("您的金钥匙不够");
                }
                break;
            case 186:
                // Item 186 follows the same rules as 185, with item 171 in place of 170.
                if (playerData.inventory.count(173) > 0 || playerData.inventory.count(171) > 0) {
                    if (playerData.inventory.hasRoomFor(item.ids)) {
                        if (playerData.inventory.count(173) <= 0) {
                            playerData.inventory.remove(171, 1);
                        }
                        for (int i = 0; i < item.ids.length; i++) {
                            playerData.inventory.add(new ItemDisplay(item.ids[i]));
                            playerData.log.add(item.ids[i]);
                        }
                    } else {
                        success = false;
                        playerData.showMessage("您的背包栏位不够");
                    }
                } else {
                    success = false;
                    playerData.showMessage("您的铜钥匙不够");
                }
        }
        return success;
    }

    /**
     * Only stageId 1, 2 and 4 count.
     */
    public static boolean isBattleMode() {
        boolean result = false;
        switch (stageId) {
            case 1:
            case 2:
            case 4:
                result = true;
        }
        return result;
    }

    /**
     * Applies one attack to target and returns true only when this hit kills a target whose type
     * is neither 99 nor 97. The kind-7 and immunity checks return first, before anything else on
     * the target changes. After them, attackDelay and attacking are set even if the roll later
     * misses. Damage is scaled by attack type, rolled for hit and critical, floored at 1 and
     * applied. Knockback follows only when the attack's threshold beats the target's
     * lastThreshold.
     */
    public static boolean resolveAttack(Character target, int baseDamage, Attack attack) {
        boolean hit = false;
        boolean crit = false;
        boolean dead = false;
        if (target.kind == 7 && !attack.canHit) {
            return false;
        }
        if (checkImmunity((byte) attack.type, target)) {
            return false;
        }
        target.attackDelay = target.attackDelayMax;
        target.attacking = 1;
        // May be zero or negative at this point. The floor at 1 is applied later, after the
        // critical multipliers and lifesteal.
        int finalDamage = baseDamage - target.defense;
        // Per-type scaling in integer arithmetic: >>= 1 halves, >>= 2, 3 and 4 keep a quarter, an
        // eighth or a sixteenth, types 9 to 11 add half, and type 38 keeps a tenth. With base 100
        // against defense 20 the value is 80; type 2 gives 80 * 7 / 10 = 56 and type 9 gives 120.
        // Type 33 keeps full damage and queues trigger 8, as do unlisted types without the
        // trigger.
        switch (attack.type) {
            case 1:
                finalDamage >>= 1;
                break;
            case 2:
                finalDamage *= 7;
                finalDamage /= 10;
                break;
            case 3:
                finalDamage *= 9;
                finalDamage /= 10;
                break;
            case 4:
                finalDamage >>= 3;
                break;
            case 6:
                finalDamage >>= 4;
                break;
            case 8:
            case 51:
            case 52:
            case 53:
                finalDamage >>= 4;
                break;
            case 9:
                finalDamage += finalDamage >> 1;
                break;
            case 10:
                finalDamage += finalDamage >> 1;
                break;
            case 11:
                finalDamage += finalDamage >> 1;
                break;
            case 13:
                finalDamage >>= 4;
                break;
            case 14:
            case 21:
                finalDamage >>= 4;
                break;
            case 15:
                finalDamage >>= 3;
                break;
            case 16:
                finalDamage >>= 4;
                break;
            case 17:
            case 54:
            case 55:
            case 57:
                finalDamage >>= 2;
                break;
            case 18:
                finalDamage >>= 3;
                break;
            case 22:
            case 23:
            case 24:
                finalDamage >>= 2;
                break;
            case 33:
                queueTrigger(8);
                break;
            case 34:
                finalDamage >>= 3;
                break;
            case 38:
                finalDamage /= 10;
                break;
            case 45:
                finalDamage >>= 2;
                break;
            case 50:
                finalDamage >>= 3;
                break;
            case 58:
                finalDamage >>= 1;
        }
        // sureHit skips the accuracy roll. Both branches then apply the same critical rules.
        if (attack.sureHit) {
            hit = true;
            // critChance is out of 1000. A critical doubles damage and queues trigger 6.
            if (randomRange(0, 999) < attack.critChance) {
                crit = true;
                finalDamage <<= 1;
                queueTrigger(6);
            }
            // A weapon in slot 0 with setId -4 adds a separate 2% chance to multiply damage by 4
            // and queue trigger 8. This can stack on a normal critical for 8 times the damage.
            if (RandomUtil.playerData.getEquipped(0) != null && RandomUtil.playerData.getEquipped(0).equipment.setId == -4 && randomRange(0, 99) < 2) {
                crit = true;
                finalDamage <<= 2;
                queueTrigger(8);
            }
        } else {
            // The hit chance is hitRate minus dodge, kept within 0..950 per mille, so a rolled hit
            // is never more than 95% likely. E.g. 800 - 100 gives 70%.
            int hitChance = attack.hitRate - target.dodge;
            if (hitChance > 950) {
                hitChance = 950;
            } else if (hitChance < 0) {
                hitChance = 0;
            }
            if (randomRange(0, 999) < hitChance) {
                hit = true;
                if (randomRange(0, 999) < attack.critChance) {
                    crit = true;
                    finalDamage <<= 1;
                    queueTrigger(6);
                }
                if (RandomUtil.playerData.getEquipped(0) != null && RandomUtil.playerData.getEquipped(0).equipment.setId == -4 && randomRange(0, 99) < 2) {
                    crit = true;
                    finalDamage <<= 2;
                    queueTrigger(8);
                }
            } else {
                // A miss only shows effect 3, and the method returns false; attackDelay was
                // already set above.
                spawnEffect((byte) 3, target.worldX, target.worldY, 0, null);
            }
        }
        if (hit) {
            // Each bonus is copied only while the field is still 0, so an existing bonus is never
            // overwritten.
            if (attack.target.bonus == 0) {
                attack.target.bonus = attack.bonusValue;
            }
            if (target.bonus == 0) {
                target.bonus = attack.bonusValue;
            }
            // Lifesteal for set -7 is 5% of the damage before the floor at 1, rounded down, and 1
            // when that rounds to 0: 56 damage heals 2 and 10 damage heals 1. The effect shows the
            // full heal before health is capped at maxHealth. Hits on type 99 never heal.
            if (target.type != 99 && playerData.getEquipped(0) != null) {
                int heal;
                switch (playerData.getEquipped(0).equipment.setId) {
                    case -7:
                        heal = (finalDamage * 5) / 100;
                        if (heal == 0) {
                            heal = 1;
                        }
                        hero.health += heal;
                        spawnEffect((byte) 2, target.worldX, target.worldY, heal, null);
                        if (hero.health > hero.maxHealth) {
                            hero.health = hero.maxHealth;
                        }
                }
            }
            // On a hit, even fully absorbed damage deals 1.
            if (finalDamage <= 0) {
                finalDamage = 1;
            }
            if (crit) {
                spawnEffect((byte) 1, target.worldX, target.worldY, finalDamage, null);
            } else {
                spawnEffect((byte) 0, target.worldX, target.worldY, finalDamage, null);
            }
            target.pushTime = 0;
            boolean instantKilled = false;
            // Type 12 sets health to 0 for ordinary targets. Types 90 to 93 and 98 resist it: they
            // queue trigger 8 and take normal damage instead.
            switch (attack.type) {
                case 5:
                case 26:
                case 32:
                case 36:
                    queueTrigger(8);
                    break;
                case 12:
                    switch (target.type) {
                        case 90:
                        case 91:
                        case 92:
                        case 93:
                        case 98:
                            queueTrigger(8);
                            break;
                        default:
                            instantKilled = true;
                            target.health = 0;
                    }
                    break;
                case 17:
                case 31:
                case 34:
                    queueTrigger(6);
            }
            if (!instantKilled) {
                target.health -= finalDamage;
            }
            target.hitFlag = true;
            // hitTimer restarts at 10 on every hit.
            target.hitTimer = 10;
            // The target is moved only when this attack's threshold is higher than that of the
            // last attack that moved it, and the new threshold is then stored. An attack with an
            // equal or lower threshold deals damage without moving it.
            if (attack.threshold > target.lastThreshold) {
                // Direction 2 turns the target to facing 0 and mirrors jumpDx below; any other
                // direction gives facing 2.
                if (attack.direction == 2) {
                    target.facing = 0;
                } else {
                    target.facing = 2;
                }
                target.jumpDx = 0;
                target.jumpDy = 0;
                // A negative jumpY drops the target into a fall with no upward speed.
                // useAbsoluteJump copies the attack's values. Otherwise the push is the attack's
                // jump minus the target's oldX and oldY, with jumpDx held at -3 or more before
                // mirroring and jumpDy at 6 or more; jumpDx stays 0 when jumpX is 0.
                if (attack.jumpY < 0) {
                    target.falling = true;
                    target.fallState = 1;
                    target.velocityY = 0;
                } else if (attack.useAbsoluteJump) {
                    target.jumpDx = (byte) attack.jumpX;
                    target.jumpDy = (byte) attack.jumpY;
                } else {
                    if (attack.jumpX != 0) {
                        target.jumpDx = (byte) (attack.jumpX - target.oldX);
                        if (target.jumpDx < -3) {
                            target.jumpDx = -3;
                        }
                    }
                    target.jumpDy = (byte) (attack.jumpY - target.oldY);
                    if (target.jumpDy < 6) {
                        target.jumpDy = 6;
                    }
                }
                if (attack.direction == 2) {
                    target.jumpDx = (byte) (-target.jumpDx);
                }
                // Because of the else-if chain, jumpDy is raised to 5 only when jumpDx was already
                // within -23..23. When jumpDx is clamped, jumpDy is left as it is.
                if (target.jumpDx > 23) {
                    target.jumpDx = 23;
                } else if (target.jumpDx < -23) {
                    target.jumpDx = -23;
                } else if (target.jumpDy < 5) {
                    target.jumpDy = 5;
                }
                // On the ground, kind 6 is only launched upward. Other kinds are knocked down
                // (animation 4, knockback 3), launched (animation 6) or staggered in place
                // (animation 8). In the air, animation 5 replaces 8 and the vertical speed is
                // kept. Launch speed is -toFixed(jumpDy), so jumpDy 6 gives -768.
                if (target.grounded) {
                    if (target.kind != 6) {
                        if (attack.knockdown) {
                            target.knockback = 3;
                            target.velocityY = 0;
                            target.setAnimation((byte) 4);
                        } else if (attack.airborne) {
                            target.setAnimation((byte) 6);
                            target.velocityY = -toFixed(target.jumpDy);
                        } else {
                            target.velocityY = 0;
                            target.setAnimation((byte) 8);
                        }
                    } else {
                        target.velocityY = -toFixed(target.jumpDy);
                    }
                } else {
                    if (attack.knockdown) {
                        target.knockback = 3;
                        target.setAnimation((byte) 4);
                    } else if (attack.airborne) {
                        target.setAnimation((byte) 6);
                        target.velocityY = -toFixed(target.jumpDy);
                    } else {
                        target.setAnimation((byte) 5);
                    }
                }
                target.lastThreshold = attack.threshold;
            }
            // A hit on type 99 updates monsterTurns and playerIdle and is never reported as a
            // death. Type 97 may drop to 0 or below without being marked dead.
            if (target.type != 99) {
                playerTurns++;
                enemyTurns = 0;
                // A death pins health at 0 and restarts animation -1 from frame 0.
                if (target.health <= 0 && target.type != 97) {
                    dead = true;
                    target.health = 0;
                    target.setAnimation((byte) -1);
                    target.frame = 0;
                }
            } else {
                monsterTurns++;
                playerIdle = 0;
            }
        }
        return dead;
    }

    /**
     * Text wider than width scrolls left 2 pixels per call inside a clip of width by font height.
     * Two copies 60 pixels apart keep the strip filled, and the offset wraps by adding textW + 60
     * once it drops below 0. Narrower text is centred with no clip. For textW 100 and offset 0,
     * the copies sit at x + 60 and x - 100, and the offset becomes -2 and then wraps to 158.
     */
    public static void drawClippedScroll(Graphics g, String text, int x, int y, int width, int offsetIdx, Font font, int color) {
        g.setColor(color);
        int textW = font.stringWidth(text);
        int remain = textW - width;
        if (remain > 0) {
            g.setClip(x, y, width, font.getHeight());
            g.drawString(text, x + scrollPositions[offsetIdx] + 60, y, Graphics.TOP | Graphics.LEFT);
            g.drawString(text, x + scrollPositions[offsetIdx] - textW, y, Graphics.TOP | Graphics.LEFT);
            // The clip is restored to the full 240 by 320 screen, not to whatever clip the caller
            // had.
            g.setClip(0, 0, 240, 320);
            scrollPositions[offsetIdx] -= 2;
            if (scrollPositions[offsetIdx] < 0) {
                scrollPositions[offsetIdx] += textW + 60;
            }
        } else {
            g.drawString(text, x + width / 2, y, Graphics.HCENTER | Graphics.TOP);
        }
    }

    /**
     * The level rises first, so the checks see the new level. Reaching 5 adds 20% attack and
     * doubles critical. Reaching 4 adds 20% attack and doubles ability. Any other level adds 10%.
     * Integer division drops fractions: attack 45 gains 4 at a plain level and 9 at level 4 or 5.
     */
    public static void enhanceItem(ItemDisplay item) {
        item.equipment.level++;
        if (item.equipment.level == 5) {
            item.equipment.damage += item.equipment.damage / 5;
            item.equipment.critical += item.equipment.critical;
        } else if (item.equipment.level == 4) {
            item.equipment.damage += item.equipment.damage / 5;
            item.equipment.ability += item.equipment.ability;
        } else {
            item.equipment.damage += item.equipment.damage / 10;
        }
        // The title is rebuilt from scratch on each call, so it shows only the current level: +
        // and the level, a space, then the name.
        item.title = new StringBuffer().append("+").append(item.equipment.level).append(" ").append(getItemName(item.itemId)).toString();
        item.effect = new StringBuffer()
                .append("攻击 +")
                .append(item.equipment.damage)
                .append(",耐久：")
                .append(item.equipment.durability)
                .append(",暴击 +")
                .append(item.equipment.critical)
                .append(",攻击硬直 +")
                .append(item.equipment.stagger)
                .append(",攻击击退 +")
                .append(item.equipment.knockback)
                .append(",攻击浮空 +")
                .append(item.equipment.airborne)
                .append(",附加属性：")
                .append(item.equipment.bonusText)
                .toString();
        // plainEffect keeps the stats alone; effect gets the title prepended with no
        // separator.
        item.plainEffect = item.effect;
        item.effect = new StringBuffer().append(item.title).append(item.effect).toString();
    }

    /**
     * There is no bounds check. recordTable has 30 rows, so a 31st entry throws
     * ArrayIndexOutOfBoundsException before recordCount moves.
     */
    public static void addTableEntry(int a, int b, int c, int d, int e) {
        recordTable[recordCount] = new int[]{a, b, c, d, e};
        recordCount++;
    }

    /**
     * Places the actor in the first empty slot at or after nextActorSlot. Slots below it are not
     * searched, and when none is free the call does nothing. x and y are pixels. A non-negative
     * slotIndex stores the actor index in spawnSlots[slotIndex][0] and sets [1] to 1.
     */
    public static void spawnMonster(int x, int y, short type, byte slot, boolean directMode, boolean playAnim, int idx, int slotIndex) {
        for (int i = nextActorSlot; i < actors.length; i++) {
            if (actors[i] == null) {
                actors[i] = new Character(x, y, type, slot, directMode, slotIndex, idx);
                if (playAnim) {
                    // The effect takes fixed-point coordinates while the actor takes pixels. Only
                    // animated spawns join the visible list at once; the others wait for
                    // updateVisibleActors.
                    spawnEffect((byte) 10, toFixed(x), toFixed(y), 0, null);
                    insertVisible(i);
                }
                nextActorSlot = i + 1;
                // updateVisibleActors relies on this count to end its scan.
                activeCount++;
                if (slotIndex >= 0) {
                    spawnSlots[slotIndex][0] = (short) i;
                    spawnSlots[slotIndex][1] = 1;
                }
                return;
            }
        }
    }

    /**
     * slotIndex -1 leaves spawnSlots untouched.
     */
    public static void spawnMonsterAt(int x, int y, short type, byte slot, boolean directMode, boolean playAnim, int idx) {
        spawnMonster(x, y, type, slot, directMode, playAnim, idx, -1);
    }

    /**
     * Unlike spawnTrap, this builds a type-0 trap that carries the cell data WorldMap.getCells
     * returns for the current stage and the given type. x and y are pixels, and getCells runs even
     * when the pool is full.
     */
    public static void spawnTrapAt(int x, int y, int type, int[] data) {
        int[][] cells = WorldMap.getCells(stageId, type);
        for (int i = nextTrapSlot; i < traps.length; i++) {
            if (traps[i] == null) {
                traps[i] = new Trap(toFixed(x), toFixed(y), (short) 0, cells, data);
                // The increment before the store leaves nextTrapSlot one past the filled slot, so
                // the next search starts after it.
                i++;
                nextTrapSlot = i;
                trapCount++;
                return;
            }
        }
    }

    /**
     * Pixel coordinates are turned into fixed point. A full pool drops the trap without notice.
     */
    public static void spawnTrap(int x, int y, short type, int[] data) {
        for (int i = nextTrapSlot; i < traps.length; i++) {
            if (traps[i] == null) {
                traps[i] = new Trap(toFixed(x), toFixed(y), type, data);
                i++;
                nextTrapSlot = i;
                trapCount++;
                return;
            }
        }
    }

    public static void spawnEffect(byte type, int x, int y, int value, String text) {
        // Clamping the cursor keeps at least the last slot in the search after the cursor has run
        // past the end, so a freed last slot can still be reused while lower free slots are
        // skipped.
        if (nextEffectSlot > effects.length - 1) {
            nextEffectSlot = effects.length - 1;
        }
        for (int i = nextEffectSlot; i < effects.length; i++) {
            if (effects[i] == null) {
                effects[i] = new Effect(type, x, y, value, text);
                i++;
                nextEffectSlot = i;
                effectCount++;
                return;
            }
        }
    }

    /**
     * assignAttackSlot reads hasCritical on the new attack right after construction, so the attack
     * lands in whichever list its constructor's setting selects.
     */
    public static void spawnAttack(int x, int y, byte type, int duration, int delay, byte critType, int hitDelay, Character owner) {
        for (int i = nextAttackSlot; i < attacks.length; i++) {
            if (attacks[i] == null) {
                attacks[i] = new Attack(x, y, type, duration, delay, critType, hitDelay, owner);
                assignAttackSlot(i);
                i++;
                nextAttackSlot = i;
                attackTotal++;
                return;
            }
        }
    }

    /**
     * Same slot search and list registration as the other overload, but the Attack is built from a
     * parameter array and an attacker.
     */
    public static void spawnAttack(byte type, int[] params, Character attacker, byte critType) {
        for (int i = nextAttackSlot; i < attacks.length; i++) {
            if (attacks[i] == null) {
                attacks[i] = new Attack(type, params, attacker, critType);
                assignAttackSlot(i);
                i++;
                nextAttackSlot = i;
                attackTotal++;
                return;
            }
        }
    }

    /**
     * Marks every entry of both lists free with -1. fastAttackCount, slowAttackCount and the
     * attack pool are left as they are.
     */
    public static void resetBuffers() {
        for (int j = 0; j < fastAttackSlots.length; j++) {
            fastAttackSlots[j] = -1;
        }
        for (int k = 0; k < slowAttackSlots.length; k++) {
            slowAttackSlots[k] = -1;
        }
    }

    /**
     * Stores the index in the first free entry of one list and raises that list's count. If the
     * list has no -1 entry, the attack stays unlisted and the count does not change.
     */
    private static void assignAttackSlot(int attackIndex) {
        if (attacks[attackIndex].hasCritical) {
            for (int i = 0; i < fastAttackSlots.length; i++) {
                if (fastAttackSlots[i] < 0) {
                    fastAttackSlots[i] = (byte) attackIndex;
                    fastAttackCount++;
                    break;
                }
            }
        } else {
            for (int j = 0; j < slowAttackSlots.length; j++) {
                if (slowAttackSlots[j] < 0) {
                    slowAttackSlots[j] = (byte) attackIndex;
                    slowAttackCount++;
                    break;
                }
            }
        }
    }

    /**
     * Reads hasCritical to choose the list, so it has to run while attacks[attackIndex] is still
     * non-null; on a cleared slot it throws NullPointerException. Returns false, with the count
     * unchanged, when the index is not found.
     */
    public static boolean releaseAttackSlot(int attackIndex) {
        boolean released = false;
        if (attacks[attackIndex].hasCritical) {
            for (int i = 0; i < fastAttackSlots.length; i++) {
                if (fastAttackSlots[i] == attackIndex) {
                    fastAttackSlots[i] = -1;
                    fastAttackCount--;
                    released = true;
                    break;
                }
            }
        } else {
            for (int j = 0; j < slowAttackSlots.length; j++) {
                if (slowAttackSlots[j] == attackIndex) {
                    slowAttackSlots[j] = -1;
                    slowAttackCount--;
                    released = true;
                    break;
                }
            }
        }
        return released;
    }

    /**
     * Edges are inclusive, so rectangles that only touch count as overlapping: (0, 0, 10, 10) and
     * (10, 0, 5, 5) overlap.
     */
    private static boolean rectOverlap(int x1, int y1, int w1, int h1, int x2, int y2, int w2, int h2) {
        if (x2 + w2 >= x1 && x2 <= x1 + w1 && y2 + h2 >= y1 && y2 <= y1 + h1) {
            return true;
        }
        return false;
    }

    public static boolean isOnScreen(int x, int y, int w, int h) {
        // The box is in pixels and is compared with the 240 by 320 view at the camera.
        if (rectOverlap(x, y, w, h, RandomUtil.cameraX, RandomUtil.cameraY, 240, 320)) {
            return true;
        }
        return false;
    }

    /**
     * A wide band around the view in pixels, from 240 left of and above the camera origin to 480
     * right of and 560 below it, tested on the object's anchor point only.
     */
    public static boolean isVisibleOnScreen(Npc obj) {
        int screenX = (obj.worldX >> 7) - RandomUtil.cameraX;
        int screenY = (obj.worldY >> 7) - RandomUtil.cameraY;
        if (screenX >= -240 && screenY >= -240 && screenX <= 480 && screenY <= 560) {
            return true;
        }
        return false;
    }

    /**
     * 30720 and 40960 are 240 and 320 pixels in fixed point, so the box reaches a full screen
     * width and height on each side of the object. The hero's box comes from getBounds in the same
     * units.
     */
    public static boolean isInBossRange(Npc obj) {
        int verticalRange = 40960;
        int[] heroBox = RandomUtil.hero.getBounds(0, true, true);
        int[] targetBox = new int[]{obj.worldX - 30720, obj.worldY - verticalRange, 30720 << 1, verticalRange << 1};
        if (rectOverlap(heroBox[0], heroBox[1], heroBox[2], heroBox[3], targetBox[0], targetBox[1], targetBox[2], targetBox[3])) {
            return true;
        }
        return false;
    }

    /**
     * 10240 and 5120 are 80 and 40 pixels, giving a 160 by 80 pixel box centred on the object.
     */
    public static boolean isInRange(Npc obj) {
        int[] heroBox = RandomUtil.hero.getBounds(0, true, true);
        int[] targetBox = new int[]{obj.worldX - 10240, obj.worldY - 5120, 20480, 10240};
        if (rectOverlap(heroBox[0], heroBox[1], heroBox[2], heroBox[3], targetBox[0], targetBox[1], targetBox[2], targetBox[3])) {
            return true;
        }
        return false;
    }

    /**
     * A 20-pixel margin around the 240 by 320 view, tested on the anchor point only.
     */
    public static boolean isNearScreen(Npc obj) {
        int screenX = (obj.worldX >> 7) - RandomUtil.cameraX;
        int screenY = (obj.worldY >> 7) - RandomUtil.cameraY;
        if (screenX >= -20 && screenY >= -20 && screenX <= 260 && screenY <= 340) {
            return true;
        }
        return false;
    }

    /**
     * Rebuilds the visible lists from scratch. visibleActorIds receives the pool index of each
     * actor near the screen, in pool order, and visibleSlots receives 0, 1, 2 and so on, pointing
     * at those entries. The scan stops after activeCount non-null actors; when that count is 0 it
     * still handles the first actor it meets. Entries past visibleTotal keep their old values.
     */
    public static void updateVisibleActors() {
        byte counted = 0;
        RandomUtil.visibleTotal = 0;
        RandomUtil.visibleCount = 0;
        RandomUtil.pendingCount = 0;
        for (byte i = 0; i < RandomUtil.actors.length; i++) {
            if (RandomUtil.actors[i] != null) {
                if (isVisibleOnScreen(RandomUtil.actors[i])) {
                    RandomUtil.visibleActorIds[RandomUtil.visibleTotal] = i;
                    addVisibleSlot(RandomUtil.actors[i], RandomUtil.visibleTotal, true);
                    RandomUtil.visibleTotal++;
                }
                counted++;
                if (counted >= RandomUtil.activeCount) {
                    break;
                }
            }
        }
    }

    /**
     * With isFirstTime set, the duplicate search is skipped, since the rebuild never repeats a
     * slot. Otherwise a slot already listed is not added again.
     */
    private static void addVisibleSlot(Character obj, int slotId, boolean isFirstTime) {
        if (!isFirstTime) {
            for (int i = 0; i < RandomUtil.visibleCount; i++) {
                if (RandomUtil.visibleSlots[i] == slotId) {
                    return;
                }
            }
        }
        RandomUtil.visibleSlots[RandomUtil.visibleCount++] = slotId;
    }

    /**
     * Reuses the first -1 hole among the first visibleTotal entries, or appends at visibleTotal;
     * either way visibleTotal grows by one. With visibleTotal 3 and ids {4, -1, 7}, the new actor
     * takes position 1.
     */
    private static void insertVisible(int slotId) {
        byte checked = 0;
        for (int i = 0; i < RandomUtil.visibleActorIds.length; i++) {
            if (RandomUtil.visibleActorIds[i] == -1) {
                RandomUtil.visibleActorIds[i] = slotId;
                addVisibleSlot(RandomUtil.actors[slotId], i, false);
                RandomUtil.visibleTotal++;
                break;
            }
            checked++;
            if (checked >= RandomUtil.visibleTotal) {
                RandomUtil.visibleActorIds[RandomUtil.visibleTotal] = slotId;
                addVisibleSlot(RandomUtil.actors[slotId], RandomUtil.visibleTotal, false);
                RandomUtil.visibleTotal++;
                break;
            }
        }
    }

    /**
     * Draws number with one sprite per char, where sprites 0 to 9 are digits and sprite 10 is the
     * minus sign. leftAlign starts at x and moves right; otherwise x is the right edge. Returns
     * the width drawn.
     */
    public static int drawNumber(Graphics g, Sprite[] sprites, int number, int x, int y, boolean leftAlign) {
        int charWidth = sprites[0].width;
        char[] digitChars = String.valueOf(number).toCharArray();
        int startIdx = 0;
        if (leftAlign) {
            // Subtracting '0' turns a digit char into its sprite index.
            if (digitChars[0] == '-') {
                sprites[10].draw(g, x, y, Graphics.TOP | Graphics.LEFT);
                x += charWidth;
                ++startIdx;
            }
            while (startIdx < digitChars.length) {
                sprites[digitChars[startIdx] - '0'].draw(g, x, y, Graphics.TOP | Graphics.LEFT);
                x += charWidth;
                ++startIdx;
            }
        } else {
            // Right-aligned drawing places digits from right to left, and the sign goes last at
            // the far left. For -12 with 6-pixel digits at x 100, the 2 lands at 94, the 1 at 88
            // and the sign at 82, and 18 is returned.
            startIdx = digitChars.length - 1;
            if (digitChars[0] == '-') {
                while (startIdx > 0) {
                    x -= charWidth;
                    sprites[digitChars[startIdx] - '0'].draw(g, x, y, Graphics.TOP | Graphics.LEFT);
                    --startIdx;
                }
                sprites[10].draw(g, x - charWidth, y, Graphics.TOP | Graphics.LEFT);
            } else {
                while (startIdx >= 0) {
                    x -= charWidth;
                    sprites[digitChars[startIdx] - '0'].draw(g, x, y, Graphics.TOP | Graphics.LEFT);
                    --startIdx;
                }
            }
        }
        // The sign counts as one char of the width.
        return charWidth * digitChars.length;
    }

    /**
     * Fills shopStock in a fixed order after setSlot(18, 0) and resetSlots. Single items go in
     * through add, and ids 160, 162, 163, 165, 170 and 171 go in as stacks of 10 through addStack.
     */
    public static void initStartingItems() {
        playerData.shopStock.setSlot(18, 0);
        playerData.shopStock.resetSlots();
        playerData.shopStock.add(new ItemDisplay(174));
        playerData.shopStock.addStack(new ItemDisplay(163), 10);
        playerData.shopStock.addStack(new ItemDisplay(165), 10);
        playerData.shopStock.addStack(new ItemDisplay(160), 10);
        playerData.shopStock.addStack(new ItemDisplay(162), 10);
        playerData.shopStock.addStack(new ItemDisplay(171), 10);
        playerData.shopStock.addStack(new ItemDisplay(170), 10);
        playerData.shopStock.add(new ItemDisplay(175));
        playerData.shopStock.add(new ItemDisplay(193));
        playerData.shopStock.add(new ItemDisplay(192));
        playerData.shopStock.add(new ItemDisplay(116));
        playerData.shopStock.add(new ItemDisplay(131));
        playerData.shopStock.add(new ItemDisplay(146));
        playerData.shopStock.add(new ItemDisplay(113));
    }

    /**
     * Groups of type values map to categories 0 to 8. Types in no group, such as 5, 10, 15, 20 or
     * 25, also return 0, the same as the 6 to 9 group.
     */
    public static int getSlotCategory(int type) {
        byte category = 0;
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 53:
                category = 2;
                break;
            case 6:
            case 7:
            case 8:
            case 9:
            case 54:
            case 55:
            case 56:
            case 57:
                category = 0;
                break;
            case 11:
            case 12:
            case 13:
            case 14:
                category = 1;
                break;
            case 16:
            case 17:
            case 18:
            case 19:
                category = 3;
                break;
            case 21:
            case 22:
            case 23:
            case 24:
                category = 4;
                break;
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                category = 5;
                break;
            case 32:
            case 33:
            case 34:
            case 35:
                category = 6;
                break;
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
                category = 7;
                break;
            case 47:
            case 48:
            case 49:
            case 50:
            case 51:
                category = 8;
        }
        return category;
    }

    /**
     * Each lootTables[zoneId] row is {item id, chance out of 10000}, and each row rolls on its
     * own. An unlocked id drops when a 0..9999 roll is below chance + hero.luck. So 303 gives
     * about 3%, and luck 100 adds one percentage point. Zones with an empty table drop nothing.
     * Each drop is a type-50 trap within 10 px either side of the reference point, at its height.
     * referenceX and referenceY are fixed point.
     */
    public static void spawnZoneLoot(int zoneId, int referenceX, int referenceY) {
        int pixelX = referenceX >> 7;
        int pixelY = referenceY >> 7;
        for (int i = 0; i < RandomUtil.lootTables[zoneId].length; i++) {
            // Every row costs one roll even when its item is locked. Rows with the same id, such
            // as 175 in zone 6, roll separately and can both drop. A chance of 10000 or more,
            // after luck, always drops.
            int roll = randomRange(0, 9999);
            if (ItemStatsUtil.unlockedFlags[RandomUtil.lootTables[zoneId][i][0]] && roll < RandomUtil.lootTables[zoneId][i][1] + RandomUtil.hero.luck) {
                // Only the horizontal position is scattered, and the trap data holds the item id
                // alone.
                spawnTrap(pixelX + randomRange(-10, 10), pixelY, (short) 50, new int[]{RandomUtil.lootTables[zoneId][i][0]});
            }
        }
    }

    // Rebuilds a complete PNG file (header, palette, transparency, data and end chunks) from the packed resource format.
    public static byte[] decodePng(DataInputStream dis, byte[][] palette) {
        // The four key bytes are combined by XOR with four header bytes read below, two at a time.
        byte[] xorKey = "0011".getBytes();
        try {
            // The first int is the exact size of the finished file. Every later write has to fit
            // in it, or the exception path returns null.
            byte[] pngBuffer = new byte[dis.readInt()];
            boolean hasPalette = dis.readBoolean();
            int outIdx = 0;
            // Copies the fixed 16-byte opening. The array starts zero-filled, so every position
            // skipped below stays 0.
            for (int i = 0; i < pngChunkTemplates[0].length; ++i) {
                pngBuffer[outIdx++] = (byte) pngChunkTemplates[0][i];
            }
            // Two bytes stay 0, then two stream bytes are XORed with key bytes 0 and 1; the same
            // follows with key bytes 2 and 3. Then come two plain bytes and three more zeros,
            // which reach position 29.
            outIdx += 2;
            pngBuffer[outIdx++] = (byte) (xorKey[0] ^ dis.readByte());
            pngBuffer[outIdx++] = (byte) (xorKey[1] ^ dis.readByte());
            outIdx += 2;
            pngBuffer[outIdx++] = (byte) (xorKey[2] ^ dis.readByte());
            pngBuffer[outIdx++] = (byte) (xorKey[3] ^ dis.readByte());
            pngBuffer[outIdx++] = dis.readByte();
            pngBuffer[outIdx++] = dis.readByte();
            outIdx += 3;
            // The CRC covers the 17 bytes at positions 12 to 28 and is written big-endian at
            // position 29.
            int writePos = writeInt(pngBuffer, crc32(pngBuffer, 12, 17), outIdx);
            if (hasPalette) {
                // isIndexed takes each colour from the palette row chosen by index. With
                // palette null, as loadSprite passes it, that branch throws and the method
                // returns null.
                boolean isIndexed = dis.readBoolean();
                short paletteSize = dis.readShort();
                int paletteDataLength = paletteSize * 3;
                // The chunk length is paletteSize * 3, and the CRC length adds 4 so it also covers
                // the 4-byte type written next. For example, 16 colours give length 48 and a CRC
                // over 52 bytes.
                int palettePos = writeInt(pngBuffer, paletteDataLength, writePos);
                int chunkStartIdx = palettePos;
                paletteDataLength += 4;
                for (int i = 0; i < pngChunkTemplates[1].length; ++i) {
                    pngBuffer[palettePos++] = (byte) pngChunkTemplates[1][i];
                }
                if (isIndexed) {
                    for (int j = 0; j < paletteSize; ++j) {
                        int idx = dis.readByte() & 0xFF;
                        pngBuffer[palettePos++] = palette[idx][0];
                        pngBuffer[palettePos++] = palette[idx][1];
                        pngBuffer[palettePos++] = palette[idx][2];
                    }
                } else {
                    for (int j = 0; j < paletteSize; ++j) {
                        pngBuffer[palettePos++] = dis.readByte();
                        pngBuffer[palettePos++] = dis.readByte();
                        pngBuffer[palettePos++] = dis.readByte();
                    }
                }
                writePos = writeInt(pngBuffer, crc32(pngBuffer, chunkStartIdx, paletteDataLength), palettePos);
                // -1 means no transparency chunk is written.
                short trnsLength = dis.readShort();
                if (trnsLength != -1) {
                    // Length 1 uses prebuilt bytes: three zero bytes are left, then the 10-byte
                    // pngChunkTemplates[3] is copied whole, so no CRC is computed.
                    if (trnsLength == 1) {
                        writePos += 3;
                        for (int i = 0; i < pngChunkTemplates[3].length; ++i) {
                            pngBuffer[writePos++] = (byte) pngChunkTemplates[3][i];
                        }
                    } else {
                        // Any other length writes trnsLength - 1 bytes of 0xFF (-1 as a byte) and
                        // leaves the final entry at 0 through the ++trnsPos skip.
                        int trnsPos = writeInt(pngBuffer, trnsLength, writePos);
                        int trnsStartIdx = trnsPos;
                        int trnsCrcLength = trnsLength + 4;
                        for (int i = 0; i < pngChunkTemplates[2].length; ++i) {
                            pngBuffer[trnsPos++] = (byte) pngChunkTemplates[2][i];
                        }
                        for (int i = 0; i < trnsLength - 1; ++i) {
                            pngBuffer[trnsPos++] = -1;
                        }
                        ++trnsPos;
                        // trnsCrcLength spans the 4 type bytes plus the trnsLength entries.
                        writePos = writeInt(pngBuffer, crc32(pngBuffer, trnsStartIdx, trnsCrcLength), trnsPos);
                    }
                }
            }
            // The stream's dataLength covers the chunk data plus 4 trailing bytes, all copied as
            // they are. So the length field written is dataLength - 4, and no CRC is computed
            // here.
            int dataLength = dis.readInt();
            int dataPos = writeInt(pngBuffer, dataLength - 4, writePos);
            for (int i = 0; i < pngChunkTemplates[4].length; ++i) {
                pngBuffer[dataPos++] = (byte) pngChunkTemplates[4][i];
            }
            dis.readFully(pngBuffer, dataPos, dataLength);
            // Four more zero bytes are left before the closing 8 bytes of pngChunkTemplates[5].
            int endPos = dataPos + (dataLength + 4);
            for (int i = 0; i < pngChunkTemplates[5].length; ++i) {
                pngBuffer[endPos++] = (byte) pngChunkTemplates[5][i];
            }
            return pngBuffer;
        } catch (Exception e) {
            // Reading past the stream or writing past the buffer ends here. A null return tells
            // loadSprite to load the file as a normal PNG.
            return null;
        }
    }

    /**
     * Returns null when decodePng fails and leaves any fallback to the caller.
     */
    public static Sprite readSprite(DataInputStream dis, byte[][] palette) {
        Sprite sprite;
        byte[] pngData = decodePng(dis, palette);
        if (pngData == null) {
            sprite = null;
        } else {
            sprite = new Sprite(pngData);
        }
        return sprite;
    }

    /**
     * Writes big-endian, most significant byte first, and returns the position after the four
     * bytes so calls can chain. writeInt(buf, 48, 33) writes 0, 0, 0, 48 at positions 33 to 36 and
     * returns 37.
     */
    private static int writeInt(byte[] buffer, int value, int offset) {
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) (value);
        return offset + 4;
    }

    /**
     * Standard CRC-32 with the reflected polynomial 0xEDB88320, as PNG chunks use: it starts from
     * all ones, does one table lookup per byte and inverts at the end. The 256-entry table is
     * built on the first call and kept in crcTable.
     */
    private static int crc32(byte[] data, int offset, int length) {
        int crc = -1;
        if (crcTable == null) {
            crcTable = new int[256];
            for (int i = 0; i < 256; i++) {
                int c = i;
                for (int k = 0; k < 8; k++) {
                    if ((c & 1) == 1) {
                        c = 0xEDB88320 ^ (c >>> 1);
                    } else {
                        c = c >>> 1;
                    }
                }
                crcTable[i] = c;
            }
        }
        for (int n = 0; n < length; n++) {
            // data[offset + n] is a signed byte. The & 0xFF after the XOR keeps the table index in
            // 0..255.
            crc = crcTable[(crc ^ data[offset + n]) & 0xFF] ^ (crc >>> 8);
        }
        return ~crc;
    }

    /**
     * Advances the load progress by 1.
     */
    public static Sprite loadSprite(String path) {
        return loadSprite(path, 1);
    }

    /**
     * Tries the packed format first and loads path as a normal PNG when decodePng returns null.
     * progressStep is added to the load progress.
     */
    public static Sprite loadSprite(String path, int progressStep) {
        // The packed read looks the path up under /res/, while the fallback Sprite(path) gets the
        // bare path as given.
        InputStream is = new Object().getClass().getResourceAsStream(new StringBuffer().append("/res/").append(path).toString());
        DataInputStream dis = new DataInputStream(is);
        Sprite sprite = readSprite(dis, null);
        if (sprite == null) {
            sprite = new Sprite(path);
            log(new StringBuffer().append("fileName (").append(path).append(") is nomal png file.").toString());
        }
        try {
            dis.close();
        } catch (Exception e) {
        }
        if (sprite != null) {
            sprite.name = path;
            addLoadProgress(progressStep);
        }
        return sprite;
    }

    /**
     * A failure logs the path and returns null. Progress advances by 1 whether or not the image
     * loaded.
     */
    public static final Image loadImage(String path) {
        Image img = null;
        try {
            img = Image.createImage(new StringBuffer().append("/res/").append(path).toString());
        } catch (Exception e) {
            log(new StringBuffer().append("Image :\"").append(path).append("\" load fail.").toString());
        }
        addLoadProgress(1);
        return img;
    }

    /**
     * loadProgress is a byte, so a large step can wrap negative. Both a wrapped value and anything
     * over 99 are pinned at 99. E.g. 98 + 50 wraps to -108 and becomes 99.
     */
    public static void addLoadProgress(int amount) {
        loadProgress += amount;
        if (loadProgress > 99 || loadProgress < 0) {
            loadProgress = 99;
        }
    }

    /**
     * Builds the text for a hint number and wraps it at 220 pixels through Menu.wrap. Inline tags
     * of the form \RGB(r\g\b), with channel values 0 to 255, are embedded in the text. Each call
     * resets hintColor to 0xFFFFFF and stores type in hintIndex as given. Numbers without a case,
     * such as 14, 19 to 21 or anything above 47, leave raw null.
     */
    public static void setHintText(int type) {
        hintColor = 16777215;
        hintIndex = type;
        hintLines = null;
        String raw = null;
        String tagWhite = "\\RGB(255\\255\\255)";
        String tagRed = "\\RGB(236\\26\\26)";
        String tagYellow = "\\RGB(255\\255\\0)";
        switch (hintIndex) {
            case 0:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("6")
                        .append(tagWhite)
                        .append("向右移动")
                        .toString();
                break;
            case 1:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("4")
                        .append(tagWhite)
                        .append("向左移动")
                        .toString();
                break;
            case 2:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("2")
                        .append(tagWhite)
                        .append("跳跃")
                        .toString();
                break;
            case 3:
                raw = new StringBuffer()
                        .append(tagYellow)
                        .append("连续两次")
                        .append(tagWhite)
                        .append("按")
                        .append(tagRed)
                        .append("2")
                        .append(tagWhite)
                        .append("键进行梯云纵")
                        .toString();
                break;
            case 4:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("8")
                        .append(tagWhite)
                        .append("冲刺")
                        .toString();
                break;
            case 5:
                raw = new StringBuffer()
                        .append(tagYellow)
                        .append("按住")
                        .append(tagRed)
                        .append("5")
                        .append(tagWhite)
                        .append("键进行连击,将小鬼杀死")
                        .toString();
                break;
            case 6:
                raw = new StringBuffer()
                        .append("按照")
                        .append(tagYellow)
                        .append("箭头")
                        .append(tagWhite)
                        .append("指示方向移动")
                        .toString();
                break;
            case 7:
                raw = new StringBuffer()
                        .append(tagYellow)
                        .append("不断点击")
                        .append(tagRed)
                        .append("8")
                        .append(tagWhite)
                        .append("键可以触发剑的冲刺斩必杀")
                        .toString();
                break;
            case 8:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("0")
                        .append(tagWhite)
                        .append("更换武器优先级")
                        .toString();
                break;
            case 9:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("7")
                        .append(tagWhite)
                        .append("施放当前武器的必杀技")
                        .toString();
                break;
            case 10:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("7")
                        .append(tagWhite)
                        .append("抢夺敌人武器")
                        .toString();
                break;
            case 11:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("7")
                        .append(tagYellow)
                        .append("使用夺取的武器攻击")
                        .append(tagWhite)
                        .append(",屏幕下方")
                        .append(tagYellow)
                        .append("按钮提示栏")
                        .append(tagWhite)
                        .append("有此武器的可使用数量")
                        .toString();
                break;
            case 12:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("*")
                        .append(tagWhite)
                        .append("将此武器丢弃,")
                        .append(tagYellow)
                        .append("否则")
                        .append(tagWhite)
                        .append("无法再夺取其它武器")
                        .toString();
                break;
            case 13:
                // Hint 13 has text only while actors are active; with activeCount 0, raw stays
                // null.
                if (RandomUtil.activeCount > 0) {
                    raw = "将巨猩猩打败";
                }
                break;
            case 15:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("#")
                        .append(tagWhite)
                        .append("键开始控制宠物艾米丽")
                        .toString();
                break;
            case 16:
                raw = new StringBuffer()
                        .append("得到了")
                        .append(tagYellow)
                        .append("新宠物")
                        .append(tagWhite)
                        .append(",控制艾米丽可以飞入狭小的空间内,按")
                        .append(tagRed)
                        .append("5")
                        .append(tagWhite)
                        .append("键以确认继续")
                        .toString();
                break;
            case 17:
                raw = new StringBuffer()
                        .append("在按钮上按")
                        .append(tagRed)
                        .append("5")
                        .append(tagWhite)
                        .append("键就能打开上面的门")
                        .toString();
                break;
            case 18:
                raw = new StringBuffer()
                        .append("再次按")
                        .append(tagRed)
                        .append("#")
                        .append(tagWhite)
                        .append("键取消控制")
                        .toString();
                break;
            case 22:
                raw = "警告!侦测到前方有大物体靠近,请注意躲避";
                break;
            case 23:
                raw = "跳上上面的悬挂把手";
                break;
            case 24:
                raw = "用恸哭炮甲的炮破坏风扇";
                break;
            case 25:
                raw = "警告!侦测到定时喷火板";
                break;
            case 26:
                raw = "传送带使你向前或向后移动";
                break;
            case 27:
                raw = new StringBuffer()
                        .append("上方台阶的高度过高,请使用")
                        .append(tagYellow)
                        .append("亚萨")
                        .append(tagWhite)
                        .append("进行超级跳跃")
                        .toString();
                break;
            case 28:
                raw = "夺取上面正经守卫的战斧";
                break;
            case 29:
                raw = "移动到旁边传送台上";
                break;
            case 30:
                raw = new StringBuffer()
                        .append("跳跃时按")
                        .append(tagRed)
                        .append("6")
                        .append(tagYellow)
                        .append("键以准确降落")
                        .toString();
                break;
            case 31:
                raw = "警告!侦测到冰冻陷阱";
                break;
            case 32:
                raw = "小心,在冰面上无法移动";
                break;
            case 33:
                raw = new StringBuffer()
                        .append("跳跃中碰到墙会进入攀爬状态,")
                        .append(tagYellow)
                        .append("连续点击")
                        .append(tagRed)
                        .append("2")
                        .append(tagWhite)
                        .append("键可以继续跳跃")
                        .toString();
                break;
            case 34:
                raw = "警告!侦测到后方发生雪崩,请注意躲避";
                break;
            case 35:
                raw = "夺取炮台雪人后能扔雪球";
                break;
            case 36:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("7")
                        .append(tagWhite)
                        .append("夺取巨猩猩的武器")
                        .toString();
                break;
            case 37:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("7")
                        .append(tagWhite)
                        .append("用抢来的武器将冰墙打碎")
                        .toString();
                break;
            case 38:
                raw = new StringBuffer()
                        .append("得到")
                        .append(tagYellow)
                        .append("新宠物埃里克")
                        .append(tagWhite)
                        .append(",当埃里克攻击到敌人的时候才会引起注意,受到攻击后会自动取消控制.")
                        .append(tagYellow)
                        .append("按住")
                        .append(tagRed)
                        .append("2")
                        .append(tagWhite)
                        .append("键会进入滑翔飞行.按")
                        .append(tagRed)
                        .append("0")
                        .append(tagWhite)
                        .append("键确认继续")
                        .toString();
                break;
            case 39:
                raw = "开始控制宠物埃里克";
                break;
            case 40:
                raw = new StringBuffer()
                        .append("控制埃里克在里世界的门前按")
                        .append(tagRed)
                        .append("5")
                        .append(tagWhite)
                        .append("键进入")
                        .toString();
                break;
            case 41:
                raw = "跳上旁边的悬挂把手";
                break;
            case 42:
                raw = "警告!前方侦测到针刺陷阱";
                break;
            case 43:
                raw = "夺取小蝙蝠后能扔蝙蝠镖";
                break;
            case 44:
                raw = "利用攀爬可以跳到上面";
                break;
            case 45:
                // Hint 45 is the only one that changes hintColor; every other hint keeps the
                // default set at the top.
                hintColor = 16743168;
                raw = "按键成功";
                break;
            case 46:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("7")
                        .append(tagWhite)
                        .append("拿起盾牌")
                        .toString();
                break;
            case 47:
                raw = new StringBuffer()
                        .append("按")
                        .append(tagRed)
                        .append("9")
                        .append(tagWhite)
                        .append("施放当前武器的超必杀")
                        .toString();
        }
        // hintLines is replaced on every call, and drawHint shows it while hintIndex is not -1.
        hintLines = new Menu().wrap(raw, 220);
    }

    /**
     * Draws nothing while hintIndex is -1 or the wrapped lines are null. The box starts at y 65,
     * with text indented 10 pixels.
     */
    public static void drawHint(Graphics g) {
        if (hintIndex == -1) {
            return;
        }
        if (hintLines != null) {
            drawHintLines(g, hintLines, 10, 65, 320, hintColor);
        }
    }

    /**
     * hintMaxScroll is how far the text overflows maxHeight, never below 0. endIdx is the last
     * line drawn: one more than fits in maxHeight, capped at the last line. The frame starts 10
     * pixels above startY and is 20 pixels taller than the lines; if hintLineHeight were 16, two
     * lines would give endIdx 1 and a frame from y 55 that is 52 pixels high.
     */
    private static void drawHintLines(Graphics g, TextLine[] lines, int startX, int startY, int maxHeight, int color) {
        hintMaxScroll = lines.length * hintLineHeight - maxHeight;
        if (hintMaxScroll < 0) {
            hintMaxScroll = 0;
        }
        int endIdx = maxHeight / hintLineHeight + 1;
        if (endIdx >= lines.length) {
            endIdx = lines.length - 1;
        }
        drawFrame(g, 0, startY - 10, 240, hintLineHeight * (endIdx + 1) + 20);
        g.setClip(0, 0, 240, 320);
        g.setColor(color);
        for (int i = 0; i <= endIdx; i++) {
            // A single line is centred within 214 pixels starting at startX; several lines are
            // left-aligned at startX.
            if (endIdx > 0) {
                lines[i].draw(g, startX, startY + i * hintLineHeight);
            } else {
                int widthVal = lines[i].width();
                lines[i].draw(g, startX + (214 - widthVal) / 2, startY + i * hintLineHeight);
            }
        }
    }

    /**
     * Draws three nested one-pixel outlines, a filled body with a smaller inner fill 11 pixels in,
     * and two shading lines along the inner top and left edges. Then come four 15 by 15 corner
     * pieces cut from the quadrants of frameSprite's 30 by 30 top-left area. frameSprite has to be
     * loaded before the first call.
     */
    private static void drawFrame(Graphics g, int x, int y, int w, int h) {
        g.setColor(16314819);
        g.drawRect(x, y, w - 1, h - 1);
        g.setColor(10851430);
        g.drawRect(x + 1, y + 1, w - 1 - 2, h - 1 - 2);
        g.setColor(0);
        g.drawRect(x + 2, y + 2, w - 1 - 4, h - 1 - 4);
        g.setColor(10269);
        g.fillRect(x + 3, y + 3, w - 6, h - 6);
        g.setColor(7701);
        g.fillRect(x + 11, y + 11, w - 22, h - 22);
        g.setColor(5648);
        g.drawLine(x + 10, y + 10, x + 10 + w - 18, y + 10);
        g.drawLine(x + 10, y + 10, x + 10, y + 10 + h - 18);
        RandomUtil.frameSprite.draw(g, x, y, 0, 0, 15, 15, 0);
        RandomUtil.frameSprite.draw(g, x + w - 15, y, 15, 0, 15, 15, 0);
        RandomUtil.frameSprite.draw(g, x, y + h - 15, 0, 15, 15, 15, 0);
        RandomUtil.frameSprite.draw(g, x + w - 15, y + h - 15, 15, 15, 15, 15, 0);
    }

    /**
     * gridRows moves one step per call, up to 5 while isGridExpanding is set and down to 0
     * otherwise; at 0 and not expanding, nothing is drawn. The same 5 by 4 grid of tiles, at 60 by
     * 80 pixel steps from the origin, is drawn once for each count in gridRows.
     */
    public static void drawTiledBackground(Graphics g, Sprite spr) {
        if (isGridExpanding) {
            if (gridRows < 5) {
                gridRows++;
            }
        } else {
            if (gridRows <= 0) {
                return;
            }
            gridRows--;
        }
        for (int row = 0; row < gridRows; row++) {
            for (int col = 0; col < 5; col++) {
                for (int depth = 0; depth < 4; depth++) {
                    spr.draw(g, col * 60, depth * 80, Graphics.TOP | Graphics.LEFT);
                }
            }
        }
    }
}
