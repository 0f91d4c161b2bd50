/*
 * Checks RandomUtil's small helpers: the inclusive random range, integer square root, fixed-point
 * sine and cosine, name and cell lookups, the stage check and a few calls that only set static
 * fields. Tests that change stageId or the trigger flag put them back at the end, since those
 * fields are shared.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Device.class)
public class RandomUtilTest {
    @Test
    public void randomRangeStaysWithinBothEnds() {
        boolean[] seen = new boolean[3];
        // 2000 draws from 3 to 5 should hit each of the three values, showing both ends are
        // inclusive.
        for (int i = 0; i < 2000; i++) {
            int r = RandomUtil.randomRange(3, 5);
            assertTrue(r >= 3 && r <= 5);
            seen[r - 3] = true;
        }
        assertTrue(seen[0] && seen[1] && seen[2]);
        assertEquals(0, RandomUtil.randomRange(0, 0));
    }

    @Test
    public void isqrtFloorsAndGivesZeroBelowZero() {
        // The root is floored, so 10 gives 3, and a negative input gives 0.
        assertEquals(3, RandomUtil.isqrt(10));
        assertEquals(4, RandomUtil.isqrt(16));
        assertEquals(1000, RandomUtil.isqrt(1000000));
        assertEquals(0, RandomUtil.isqrt(-5));
    }

    @Test
    public void sineAndCosineInEachQuadrantAndPast360() {
        // One is scaled to 16384, so sin 30 is 8192; angles past 360 or below 0 wrap, as 390 and
        // -30 show.
        assertEquals(8192, RandomUtil.sinFixed(30));
        assertEquals(8192, RandomUtil.sinFixed(150));
        assertEquals(-8192, RandomUtil.sinFixed(210));
        assertEquals(-16384, RandomUtil.sinFixed(270));
        assertEquals(-8192, RandomUtil.sinFixed(330));
        assertEquals(0, RandomUtil.sinFixed(360));
        assertEquals(8192, RandomUtil.sinFixed(390));
        assertEquals(-8192, RandomUtil.sinFixed(-30));
        assertEquals(8192, RandomUtil.cosFixed(60));
        assertEquals(-8192, RandomUtil.cosFixed(120));
        assertEquals(-16384, RandomUtil.cosFixed(180));
        assertEquals(-8192, RandomUtil.cosFixed(240));
        assertEquals(8192, RandomUtil.cosFixed(300));
        assertEquals(8192, RandomUtil.cosFixed(420));
        // toFixed turns 5 into 640, the same value startOffset holds.
        assertEquals(640, RandomUtil.toFixed(5));
        assertEquals(640, RandomUtil.startOffset);
    }

    @Test
    public void namesAndSlotsLookUpTheirTablesAndNullOtherwise() {
        assertEquals("流光剑", RandomUtil.getItemName((short) 100));
        assertEquals("毒娘子", RandomUtil.getItemName((short) 90));
        // Ids and skill codes with no table entry give null rather than throwing.
        assertNull(RandomUtil.getItemName((short) 105));
        assertEquals("嗜血", RandomUtil.getSkillName((byte) -7));
        assertNull(RandomUtil.getSkillName((byte) 0));
        assertArrayEquals(new int[]{2, 3}, RandomUtil.getCellCoords(17));
        assertArrayEquals(new int[]{0, 1}, RandomUtil.getCellCoords(5));
        assertArrayEquals(new int[]{7, 5}, RandomUtil.getCellCoords(44));
        // Index 45 falls outside the table and gives null.
        assertNull(RandomUtil.getCellCoords(45));
        assertEquals(2, RandomUtil.getSlotCategory(53));
        assertEquals(1, RandomUtil.getSlotCategory(12));
        assertEquals(8, RandomUtil.getSlotCategory(51));
        assertEquals(0, RandomUtil.getSlotCategory(5));
        RandomUtil.stageId = 2;
        assertTrue(RandomUtil.isBattleMode());
        RandomUtil.stageId = 3;
        assertFalse(RandomUtil.isBattleMode());
        RandomUtil.stageId = 0;
    }

    @Test
    public void smallStateCalls() {
        RandomUtil.isTriggerQueued = false;
        // A second trigger is ignored while one is queued, so 6 stays pending.
        RandomUtil.queueTrigger(6);
        RandomUtil.queueTrigger(8);
        assertEquals(6, RandomUtil.pendingTrigger);
        RandomUtil.isTriggerQueued = false;

        int before = ItemStatsUtil.totalScore;
        RandomUtil.scrollOffset = 9;
        // Adding score records the amount, raises the total, restarts the text scroll from 0 and
        // sets the shake timer to 50.
        RandomUtil.addScore(7);
        assertEquals(7, RandomUtil.lastScore);
        assertEquals(before + 7, ItemStatsUtil.totalScore);
        assertTrue(RandomUtil.isTextScrolling);
        assertEquals(0, RandomUtil.scrollOffset);
        assertEquals(50, RandomUtil.shakeTimer);

        // The third argument picks the target: 0 sets the current cursor, 1 the pending one.
        RandomUtil.setCursor((short) 3, (short) 4, (short) 0);
        RandomUtil.setCursor((short) 5, (short) 6, (short) 1);
        assertEquals(3, RandomUtil.cursorX);
        assertEquals(4, RandomUtil.cursorY);
        assertEquals(5, RandomUtil.pendingCursorX);
        assertEquals(6, RandomUtil.pendingCursorY);

        // Resetting gives fifteen flags, all false.
        RandomUtil.resetSlotFlags();
        assertEquals(15, RandomUtil.slotUnlocked.length);
        for (int i = 0; i < 15; i++) {
            assertFalse(RandomUtil.slotUnlocked[i]);
        }
    }
}
