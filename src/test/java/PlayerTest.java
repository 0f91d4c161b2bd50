/*
 * Exercises the player state held in RandomUtil's static fields: shop stocking, inventory
 * stacking, item use and the derived hero stats. Because those fields are shared, freshState
 * empties the inventory, equipped slots, effect queue, last message and pet slots before each
 * test. Item use is judged by its boolean result together with the newest queued Effect or
 * lastMessage.
 */
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Device.class)
public class PlayerTest {
    private PlayerData player;
    private Character hero;

    @Before
    public void freshState() {
        player = RandomUtil.playerData;
        player.inventory.resetSlots();
        player.equipped = new ItemDisplay[7];
        hero = RandomUtil.hero;
        RandomUtil.effects = new Effect[100];
        RandomUtil.nextEffectSlot = 0;
        RandomUtil.lastMessage = null;
        for (int i = 0; i < RandomUtil.petSlots.length; i++) {
            RandomUtil.petSlots[i] = null;
        }
    }

    /**
     * Reads the entry just below nextEffectSlot, taken here as the most recently queued effect.
     */
    private Effect lastEffect() {
        return RandomUtil.effects[RandomUtil.nextEffectSlot - 1];
    }

    @Test
    public void initStartingItemsStocksTheShop() {
        RandomUtil.initStartingItems();
        Inventory stock = player.shopStock;
        int[] singles = {174, 175, 193, 192, 116, 131, 146, 113};
        for (int i = 0; i < singles.length; i++) {
            assertEquals(1, stock.count(singles[i]));
        }
        int[] stacks = {163, 165, 160, 162, 171, 170};
        for (int i = 0; i < stacks.length; i++) {
            assertEquals(10, stock.count(stacks[i]));
        }
        // Eight single items and six stacks fill slots 0 to 13, so slot 14 stays empty.
        assertNotNull(stock.items[13]);
        assertNull(stock.items[14]);
    }

    @Test
    public void containerStacksUpToMaxStackAndRemovesAcrossSlots() {
        Inventory bag = player.inventory;
        // 25 of item 171 split as 20 and 5, so its stack limit is 20.
        bag.addStack(new ItemDisplay(171), 25);
        assertEquals(20, bag.counts[0]);
        assertEquals(5, bag.counts[1]);
        bag.add(new ItemDisplay(171));
        assertEquals(26, bag.count(171));
        bag.remove(171, 20);
        assertNull(bag.items[0]);
        assertEquals(6, bag.count(171));
        // Bags do not stack, so of 200 only 99 are placed, after which even a single potion id has
        // no room.
        bag.addStack(new ItemDisplay(177), 200);
        assertEquals(99, bag.count(177));
        assertFalse(bag.hasRoomFor(new int[]{160}));
    }

    @Test
    public void healingPotionCapsAtMaxHealthAndIsRefusedAtFull() {
        hero.maxHealth = 3000;
        hero.health = 2500;
        ItemDisplay potion = new ItemDisplay(160);
        // Health 2500 plus 1000 is capped at the max of 3000, yet the effect reports the full
        // 1000.
        assertTrue(RandomUtil.useItem(potion));
        assertEquals(3000, hero.health);
        assertEquals(2, lastEffect().type);
        assertEquals(1000, lastEffect().value);
        assertFalse(RandomUtil.useItem(potion));
        assertEquals(8, lastEffect().type);
        assertEquals("生命已满", lastEffect().text);
    }

    @Test
    public void repairRestoresTheWeaponUpToItsDurability() {
        ItemDisplay repair = new ItemDisplay(163);
        // With nothing in equipped slot 0 the repair item has no target and is refused.
        assertFalse(RandomUtil.useItem(repair));
        ItemDisplay weapon = new ItemDisplay(113);
        player.equipped[0] = weapon;
        weapon.equipment.storedDurability = weapon.equipment.durability - 300;
        // Each use restores up to 250: 300 missing becomes 50, the second use stops at full
        // durability, and a third is refused.
        assertTrue(RandomUtil.useItem(repair));
        assertEquals(weapon.equipment.durability - 50, weapon.equipment.storedDurability);
        assertTrue(RandomUtil.useItem(repair));
        assertEquals(weapon.equipment.durability, weapon.equipment.storedDurability);
        assertFalse(RandomUtil.useItem(repair));
        assertEquals(9, lastEffect().type);
    }

    @Test
    public void pearlWarpsHomeExceptOnStage53() {
        ItemDisplay pearl = new ItemDisplay(174);
        // On stage 53 the pearl sets warpFlag and queues effect 11 instead of a teleport; on other
        // stages it targets stage 53.
        RandomUtil.stageId = 53;
        RandomUtil.isTeleportPending = false;
        player.warpFlag = false;
        assertFalse(RandomUtil.useItem(pearl));
        assertTrue(player.warpFlag);
        assertFalse(RandomUtil.isTeleportPending);
        assertEquals(11, lastEffect().type);
        RandomUtil.stageId = 7;
        assertTrue(RandomUtil.useItem(pearl));
        assertEquals(53, RandomUtil.warpTarget);
        assertTrue(RandomUtil.isTeleportPending);
        RandomUtil.stageId = 0;
        RandomUtil.isTeleportPending = false;
    }

    private ItemDisplay chest(int id) {
        ItemDisplay chest = new ItemDisplay(id);
        chest.ids = new int[]{160, 171};
        return chest;
    }

    @Test
    public void chestsOpenWithTheirKeyOrTheMasterKey() {
        Inventory bag = player.inventory;
        int logged = player.log.ids.length;
        // With no keys, chests 184, 185 and 186 each report their own missing-key message.
        assertFalse(RandomUtil.useItem(chest(184)));
        assertEquals("您没有万能钥匙", RandomUtil.lastMessage);
        assertFalse(RandomUtil.useItem(chest(185)));
        assertEquals("您的金钥匙不够", RandomUtil.lastMessage);
        assertFalse(RandomUtil.useItem(chest(186)));
        assertEquals("您的铜钥匙不够", RandomUtil.lastMessage);

        bag.addStack(new ItemDisplay(170), 3);
        assertTrue(RandomUtil.useItem(new ItemDisplay(185)));
        assertEquals(2, bag.count(170));
        assertTrue(RandomUtil.useItem(chest(185)));
        assertEquals(1, bag.count(170));
        assertEquals(1, bag.count(160));
        assertEquals(1, bag.count(171));
        // Chest 186 spends one 171 and yields one back, so that count stays at 1 while potions
        // reach 2.
        assertTrue(RandomUtil.useItem(chest(186)));
        assertEquals(1, bag.count(171));
        assertEquals(2, bag.count(160));
        assertEquals(logged + 4, player.log.ids.length);
        assertEquals(171, player.log.ids[logged + 3]);

        bag.add(new ItemDisplay(173));
        // Holding item 173, chests 184 and 185 open without spending 173 or the remaining 170.
        assertTrue(RandomUtil.useItem(chest(184)));
        assertTrue(RandomUtil.useItem(chest(185)));
        assertEquals(1, bag.count(173));
        assertEquals(1, bag.count(170));

        bag.addStack(new ItemDisplay(177), 200);
        // With the bag full the chest is refused before any key is spent.
        assertFalse(RandomUtil.useItem(chest(185)));
        assertEquals("您的背包栏位不够", RandomUtil.lastMessage);
        assertEquals(1, bag.count(170));
    }

    @Test
    public void derivedStatsFromNothingEquipped() {
        hero.health = 1000;
        ItemStatsUtil.computeDerivedStats(hero);
        // Base figures with nothing equipped: attack 39 times 13 over 10 is 50, defense 15 over 7
        // is 2, and max health 15 times 19 is 285, which also caps the health of 1000.
        assertEquals(1, hero.level);
        assertEquals(50, hero.attack);
        assertEquals(19, hero.accuracy);
        assertEquals(2, hero.defense);
        assertEquals(37, hero.dodge);
        assertEquals(563, hero.maxMana);
        assertEquals(285, hero.maxHealth);
        assertEquals(285, hero.health);
        assertTrue(hero.speed >= 0 && hero.speed <= 8);
    }

    @Test
    public void derivedStatsAddTheWeaponAndGearOutsideSlotsOneAndTwo() {
        ItemDisplay weapon = new ItemDisplay(113);
        Equipment e = weapon.equipment;
        player.equipped[0] = weapon;
        ItemDisplay armour = new ItemDisplay(116);
        player.equipped[1] = armour;
        ItemStatsUtil.computeDerivedStats(hero);
        // The weapon in slot 0 adds its damage and strength to the same formulas, while the armour
        // in slot 1 adds nothing.
        assertEquals(e.damage + (39 + e.strength) * 13 / 10, hero.attack);
        assertEquals(e.defense + (15 + e.constitution) / 7, hero.defense);
        player.equipped[3] = armour;
        ItemStatsUtil.computeDerivedStats(hero);
        // Placed in slot 3 the armour counts, adding its defense and 330 health.
        assertEquals(e.defense + armour.equipment.defense + (15 + e.constitution) / 7, hero.defense);
        assertEquals(e.health + 330 + (15 + e.constitution) * 19, hero.maxHealth);
    }

    @Test
    public void derivedStatsOfTheSetMinus5WeaponGainTenPercent() {
        ItemDisplay weapon = new ItemDisplay(100);
        Equipment e = weapon.equipment;
        player.equipped[0] = weapon;
        ItemStatsUtil.computeDerivedStats(hero);
        // A weapon of set -5 scales the whole attack by 11 over 10.
        assertEquals((e.damage + (39 + e.strength) * 13 / 10) * 11 / 10, hero.attack);
    }

    @Test
    public void derivedStatsOfPetsOneAndThree() {
        RandomUtil.petSlots[0] = new Pet(1);
        ItemStatsUtil.computeDerivedStats(hero);
        // Pet 1 moves attack to 100, defense to 0 and dodge to 18 from the bare 50, 2 and 37.
        assertEquals(100, hero.attack);
        assertEquals(0, hero.defense);
        assertEquals(18, hero.dodge);

        RandomUtil.petSlots[0] = new Pet(3);
        hero.health = 100;
        ItemStatsUtil.computeDerivedStats(hero);
        // Pet 3 raises max health from 285 to 427, and health 100 rises by the same 142 to 242.
        assertEquals(102, hero.defense);
        assertEquals(427, hero.maxHealth);
        assertEquals(242, hero.health);
        RandomUtil.petSlots[0] = null;
    }
}
