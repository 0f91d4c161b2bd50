/*
 * Checks RandomUtil's spawning, attack resolution, loot and visibility code from inside the
 * running device that the Device runner starts, so the tests share the MIDlet's statics.
 * freshWorld rebuilds the actor, effect, trap and attack pools and their cursors before each test.
 * Tests that change statics freshWorld leaves alone, such as stageId, worldMap, hero luck and
 * unlock flags, restore those statics themselves. The helpers read back the newest entry from just
 * below each pool's cursor.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Device.class)
public class CombatTest {
    @Before
    public void freshWorld() {
        // Pools of 50 actors, 100 effects, 50 traps and 50 attacks with every cursor at 0, so the
        // slot numbers asserted below start from 0.
        RandomUtil.actors = new Character[50];
        RandomUtil.nextActorSlot = 0;
        RandomUtil.activeCount = 0;
        RandomUtil.visibleTotal = 0;
        RandomUtil.visibleCount = 0;
        RandomUtil.visibleActorIds = new int[50];
        RandomUtil.effects = new Effect[100];
        RandomUtil.nextEffectSlot = 0;
        RandomUtil.effectCount = 0;
        RandomUtil.traps = new Trap[50];
        RandomUtil.nextTrapSlot = 0;
        RandomUtil.attacks = new Attack[50];
        RandomUtil.nextAttackSlot = 0;
        RandomUtil.fastAttackCount = 0;
        RandomUtil.slowAttackCount = 0;
        RandomUtil.resetBuffers();
        RandomUtil.cameraX = 0;
        RandomUtil.cameraY = 0;
        RandomUtil.mode = 0;
        RandomUtil.isTriggerQueued = false;
        // The hero and playerData stay as GameMIDlet built them; only the gear, pet and position
        // are reset.
        RandomUtil.playerData.equipped = new ItemDisplay[7];
        RandomUtil.petSlots[0] = null;
        RandomUtil.hero.worldX = 0;
        RandomUtil.hero.worldY = 0;
    }

    private Character spawn(int type, int x, int y) {
        // Assumes the spawn took the slot at nextActorSlot and advanced the cursor by one.
        RandomUtil.spawnMonsterAt(x, y, (short) type, (byte) 0, false, false, 0);
        return RandomUtil.actors[RandomUtil.nextActorSlot - 1];
    }

    private Attack attack(int type) {
        RandomUtil.spawnAttack((byte) type, new int[0], RandomUtil.hero, (byte) 0);
        Attack attack = RandomUtil.attacks[RandomUtil.nextAttackSlot - 1];
        // Makes these attacks land; the miss test clears it and sets hitRate to 0.
        attack.sureHit = true;
        return attack;
    }

    private Effect lastEffect() {
        return RandomUtil.effects[RandomUtil.nextEffectSlot - 1];
    }

    @Test
    public void spawnedMonstersAreSetUpByType() {
        // The pixel arguments come back through toFixed; the trailing 3 picks spawnSlots row 3,
        // which is expected to read 0 and then 1.
        RandomUtil.spawnMonster(100, 50, (short) 20, (byte) 0, false, true, 0, 3);
        Character imp = RandomUtil.actors[0];
        assertEquals(RandomUtil.toFixed(100), imp.worldX);
        assertEquals(RandomUtil.toFixed(50), imp.worldY);
        assertEquals(400, imp.maxHealth);
        assertEquals(400, imp.health);
        assertEquals(100, imp.attack);
        assertEquals(4, imp.npcState);
        assertSame(RandomUtil.lootTables[0], imp.loot);
        assertEquals(0, RandomUtil.spawnSlots[3][0]);
        assertEquals(1, RandomUtil.spawnSlots[3][1]);
        assertEquals(10, lastEffect().type);
        assertEquals(1, RandomUtil.visibleTotal);

        Character fighter = spawn(97, 0, 0);
        assertEquals(20, fighter.level);
        // Type 97's maximum health is checked only as a band, so its exact value may vary.
        assertTrue(fighter.maxHealth > 4100 && fighter.maxHealth < 4300);
        assertEquals(fighter.maxHealth, fighter.health);
        assertEquals(2, RandomUtil.activeCount);
    }

    @Test
    public void hardModeTwoGivesBoss91FullHealth99999() {
        // Set nonzero first so that boss 91's setup can be seen resetting it.
        Counters.deathCounter = 5;
        RandomUtil.mode = 2;
        Character boss = spawn(91, 0, 0);
        assertEquals(99999, boss.maxHealth);
        assertEquals(99999, boss.health);
        assertEquals(9999, boss.defense);
        assertEquals(0, Counters.deathCounter);
        RandomUtil.mode = 0;
        assertEquals(11252, spawn(91, 0, 0).maxHealth);
    }

    @Test
    public void spawnsFillFromTheirNextSlotAndDropWhenFull() {
        // 49 is the last actor slot, so this spawn fills it, and the next one, with the cursor at
        // 50, is dropped rather than wrapping to slot 0.
        RandomUtil.nextActorSlot = 49;
        spawn(20, 0, 0);
        assertNotNull(RandomUtil.actors[49]);
        RandomUtil.spawnMonsterAt(0, 0, (short) 20, (byte) 0, false, false, 0);
        assertNull(RandomUtil.actors[0]);
        assertEquals(1, RandomUtil.activeCount);

        // With the cursor at 150, past the 100 slots, the first effect still lands in slot 99 and
        // the second is dropped, so that slot keeps type 4 and effectCount stays 1.
        RandomUtil.nextEffectSlot = 150;
        RandomUtil.spawnEffect((byte) 4, 0, 0, 0, null);
        RandomUtil.spawnEffect((byte) 5, 0, 0, 0, null);
        assertEquals(4, RandomUtil.effects[99].type);
        assertEquals(1, RandomUtil.effectCount);

        int row = RandomUtil.recordCount;
        RandomUtil.addTableEntry(1, 2, 3, 4, 5);
        assertArrayEquals(new int[]{1, 2, 3, 4, 5}, RandomUtil.recordTable[row]);
    }

    @Test
    public void trapsKeepTheirPlaceCellsAndData() {
        // worldX is given here in raw fixed-point units, not pixels; the trap's values are checked
        // as given.
        RandomUtil.hero.worldX = 1000;
        RandomUtil.spawnTrapAtHero(5);
        Trap trap = RandomUtil.traps[0];
        assertEquals(896, trap.x);
        assertEquals(19, trap.type);
        assertArrayEquals(new int[]{8, 5}, trap.data);

        RandomUtil.stageId = 4;
        // Tile 3 sits at column 1 of row 0 and at column 0 of row 1, so getCells, scanning row by
        // row, gives {1, 0} and then {0, 1}.
        RandomUtil.worldMap = new WorldMap(4, new int[][]{{0, 3, 0}, {3, 0, 0}});
        RandomUtil.spawnTrapAt(10, 20, 3, new int[]{1});
        trap = RandomUtil.traps[1];
        assertEquals(RandomUtil.toFixed(20), trap.y);
        assertEquals(2, trap.cells.length);
        assertArrayEquals(new int[]{1, 0}, trap.cells[0]);
        assertArrayEquals(new int[]{0, 1}, trap.cells[1]);
        // A stageId other than the map's stage leaves the trap's cells null, as getCells returns
        // null.
        RandomUtil.stageId = 5;
        RandomUtil.spawnTrapAt(10, 20, 3, new int[]{1});
        assertNull(RandomUtil.traps[2].cells);
        RandomUtil.stageId = 0;
        RandomUtil.worldMap = null;
    }

    @Test
    public void criticalAttacksGoToTheFastListUntilReleased() {
        // critType 1 sends this attack to the fast list, and critType 0 sends the next one to the
        // slow list; each list holds attack indices.
        RandomUtil.spawnAttack(0, 0, (byte) 2, 10, 0, (byte) 1, 0, RandomUtil.hero);
        RandomUtil.spawnAttack((byte) 2, new int[]{1}, RandomUtil.hero, (byte) 0);
        assertEquals(0, RandomUtil.fastAttackSlots[0]);
        assertEquals(1, RandomUtil.slowAttackSlots[0]);
        assertSame(RandomUtil.hero, RandomUtil.attacks[0].target);
        // The first release of fast slot 0 succeeds and empties it; a second release fails, and
        // the slow list is untouched.
        assertTrue(RandomUtil.releaseAttackSlot(0));
        assertEquals(-1, RandomUtil.fastAttackSlots[0]);
        assertEquals(0, RandomUtil.fastAttackCount);
        assertFalse(RandomUtil.releaseAttackSlot(0));
        assertEquals(1, RandomUtil.slowAttackCount);
    }

    @Test
    public void defenceComesOffBeforeTheTypeScaling() {
        // Type 0 at 130 does 80, which the crit test doubles to 160, so defence comes off first
        // and 80 is then scaled: 56 for type 2 (70%) and 120 for type 9 (150%). A 10-damage hit
        // still costs 1.
        Character imp = spawn(20, 0, 0);
        assertFalse(RandomUtil.resolveAttack(imp, 130, attack(2)));
        assertEquals(400 - 56, imp.health);
        assertEquals(0, lastEffect().type);
        assertEquals(56, lastEffect().value);
        RandomUtil.resolveAttack(imp, 130, attack(9));
        assertEquals(400 - 56 - 120, imp.health);
        RandomUtil.resolveAttack(imp, 10, attack(0));
        assertEquals(400 - 56 - 120 - 1, imp.health);
    }

    @Test
    public void aMissShowsEffect3AndASureCritDoubles() {
        Character imp = spawn(20, 0, 0);
        Attack miss = attack(0);
        // Clearing sureHit with hitRate 0 gives a miss: effect 3 and no damage.
        miss.sureHit = false;
        miss.hitRate = 0;
        assertFalse(RandomUtil.resolveAttack(imp, 130, miss));
        assertEquals(400, imp.health);
        assertEquals(3, lastEffect().type);

        Attack crit = attack(0);
        // critChance 1000 makes the crit certain; 160 is twice type 0's 80 at 130, and it shows as
        // effect 1.
        crit.critChance = 1000;
        RandomUtil.resolveAttack(imp, 130, crit);
        assertEquals(400 - 160, imp.health);
        assertEquals(1, lastEffect().type);
        assertEquals(6, RandomUtil.pendingTrigger);
    }

    @Test
    public void types99And93AreImmuneAsTheirRulesSay() {
        Character mirror = spawn(99, 0, 0);
        int health = mirror.health;
        // Type 99 ignores attack type 36 and shows effect 12. It takes type 0 hits, except while a
        // Pet(2) is in pet slot 0.
        assertFalse(RandomUtil.resolveAttack(mirror, 500, attack(36)));
        assertEquals(health, mirror.health);
        assertEquals(12, lastEffect().type);
        RandomUtil.resolveAttack(mirror, 500, attack(0));
        assertTrue(mirror.health < health);
        health = mirror.health;
        RandomUtil.petSlots[0] = new Pet(2);
        RandomUtil.resolveAttack(mirror, 500, attack(0));
        assertEquals(health, mirror.health);
        RandomUtil.petSlots[0] = null;

        Character king = spawn(93, 0, 0);
        // From 11252, the king is left at 11252 - 5000 + 893; with npcState 0 or 1 it then takes
        // nothing.
        RandomUtil.resolveAttack(king, 5000, attack(0));
        assertEquals(11252 - 5000 + 893, king.health);
        for (int state = 0; state < 2; state++) {
            king.npcState = state;
            assertFalse(RandomUtil.resolveAttack(king, 5000, attack(0)));
            assertEquals(11252 - 5000 + 893, king.health);
        }
    }

    @Test
    public void type12KillsAtOnceExceptBosses() {
        Character imp = spawn(20, 0, 0);
        // Type 12 kills a non-boss outright and sets animation -1. Boss 90 instead loses 500 of
        // its 6008 from a 600 hit and sets pendingTrigger to 8.
        assertTrue(RandomUtil.resolveAttack(imp, 60, attack(12)));
        assertEquals(0, imp.health);
        assertEquals(-1, imp.animation);

        Character boss = spawn(90, 0, 0);
        assertFalse(RandomUtil.resolveAttack(boss, 600, attack(12)));
        assertEquals(6008 - 500, boss.health);
        assertEquals(8, RandomUtil.pendingTrigger);
    }

    @Test
    public void knockbackOnlyAboveTheLastThreshold() {
        Character imp = spawn(20, 0, 0);
        Attack push = attack(0);
        // Threshold 5 beats the imp's starting lastThreshold of 0, so the absolute jump applies;
        // with direction 2, jumpX 10 becomes jumpDx -10, and 5 is recorded.
        push.threshold = 5;
        push.useAbsoluteJump = true;
        push.jumpX = 10;
        push.jumpY = 8;
        push.direction = 2;
        RandomUtil.resolveAttack(imp, 60, push);
        assertEquals(-10, imp.jumpDx);
        assertEquals(8, imp.jumpDy);
        assertEquals(0, imp.facing);
        assertEquals(5, imp.lastThreshold);
        assertEquals(5, imp.animation);

        // Zeroed by hand so the second hit, whose threshold 5 no longer exceeds lastThreshold 5,
        // is seen not to push.
        imp.jumpDx = 0;
        RandomUtil.resolveAttack(imp, 60, push);
        assertEquals(0, imp.jumpDx);
    }

    @Test
    public void deathAtZeroHealthButNotForType97() {
        Character imp = spawn(20, 0, 0);
        imp.health = 10;
        // Type 20 dies at 0 with its health clamped there; type 97 goes below 0 and is not
        // reported dead.
        assertTrue(RandomUtil.resolveAttack(imp, 500, attack(0)));
        assertEquals(0, imp.health);

        Character fighter = spawn(97, 0, 0);
        fighter.health = 10;
        assertFalse(RandomUtil.resolveAttack(fighter, 5000, attack(0)));
        assertTrue(fighter.health < 0);
    }

    @Test
    public void zoneDropsEveryUnlockedIdWithEnoughLuck() {
        int[] unlocked = {160, 176, 219};
        for (int i = 0; i < unlocked.length; i++) {
            // Only these ids are unlocked, and luck is 10000, so each one drops; both are restored
            // below.
            ItemStatsUtil.unlockedFlags[unlocked[i]] = true;
        }
        int luck = RandomUtil.hero.luck;
        RandomUtil.hero.luck = 10000;
        RandomUtil.spawnZoneLoot(0, RandomUtil.toFixed(100), RandomUtil.toFixed(50));
        RandomUtil.hero.luck = luck;
        for (int i = 0; i < unlocked.length; i++) {
            ItemStatsUtil.unlockedFlags[unlocked[i]] = false;
            // Drops follow the order of the ids, as type 50 traps holding the id, within 10 px of
            // x and at the exact y.
            Trap drop = RandomUtil.traps[i];
            assertEquals(50, drop.type);
            assertEquals(unlocked[i], drop.data[0]);
            assertTrue(Math.abs(drop.x - RandomUtil.toFixed(100)) <= RandomUtil.toFixed(10));
            assertEquals(RandomUtil.toFixed(50), drop.y);
        }
        assertNull(RandomUtil.traps[3]);
        // Once the flags are cleared, zone 8 spawns no fourth trap.
        RandomUtil.spawnZoneLoot(8, 0, 0);
        assertNull(RandomUtil.traps[3]);
    }

    @Test
    public void visibilityChecksAtTheEdgesOfTheirBoxes() {
        assertTrue(RandomUtil.isOnScreen(240, 0, 10, 10));
        assertFalse(RandomUtil.isOnScreen(241, 0, 10, 10));
        // Spawn positions are in pixels and the camera is at 0, so these calls test each box's
        // edges one pixel apart.
        assertTrue(RandomUtil.isVisibleOnScreen(spawn(0, 480, -240)));
        assertFalse(RandomUtil.isVisibleOnScreen(spawn(0, 481, 0)));
        assertFalse(RandomUtil.isVisibleOnScreen(spawn(0, 0, 561)));
        assertTrue(RandomUtil.isNearScreen(spawn(0, -20, 340)));
        assertFalse(RandomUtil.isNearScreen(spawn(0, 261, 0)));
        assertFalse(RandomUtil.isNearScreen(spawn(0, 0, -21)));
        // The hero's body spans -10..10 px across and -40..0 px up.
        assertTrue(RandomUtil.isInBossRange(spawn(0, 250, 0)));
        // From the hero at 0, the boss range reaches x 250 but not 251, and the plain range
        // reaches x -90 but not 91.
        assertFalse(RandomUtil.isInBossRange(spawn(0, 251, 0)));
        assertFalse(RandomUtil.isInBossRange(spawn(0, 0, -361)));
        assertTrue(RandomUtil.isInRange(spawn(0, -90, 0)));
        assertFalse(RandomUtil.isInRange(spawn(0, 91, 0)));
        assertFalse(RandomUtil.isInRange(spawn(0, 0, 41)));
    }

    @Test
    public void updateVisibleActorsListsOnlyVisibleOnes() {
        // The actor at x 1000 is off screen, so only actor indices 0 and 2 are listed.
        spawn(0, 100, 100);
        spawn(0, 1000, 100);
        spawn(0, 200, 300);
        RandomUtil.updateVisibleActors();
        assertEquals(2, RandomUtil.visibleTotal);
        assertEquals(0, RandomUtil.visibleActorIds[0]);
        assertEquals(2, RandomUtil.visibleActorIds[1]);
        assertEquals(2, RandomUtil.visibleCount);
        assertEquals(1, RandomUtil.visibleSlots[1]);
    }
}
