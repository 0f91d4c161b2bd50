/*
 * Checks how ItemDisplay builds titles and effect texts from an item id, how Equipment rolls its
 * stats, how RandomUtil.enhanceItem raises a level and its stats, and when
 * ItemStatsUtil.storePreviousValues fills the history arrays. Rolled values are read back from the
 * equipment rather than fixed, so the text checks hold whatever the roll gave.
 */
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(Device.class)
public class ItemTest {
    @Test
    public void buildItemInfoShowsTitleEffectAndSaleMarker() {
        ItemDisplay sword = new ItemDisplay(100);
        Equipment e = sword.equipment;
        assertEquals("流光剑  ", sword.title);
        assertEquals("攻击 +" + e.damage + ",耐久：" + e.durability + ",暴击 +" + e.critical + ",攻击硬直 +33,攻击击退 +13,攻击浮空 +48,附加属性："
                + e.bonusText, sword.plainEffect);
        // effect is the title followed by plainEffect, and the title ends with two spaces.
        assertEquals(sword.title + sword.plainEffect, sword.effect);
        assertEquals(6000, sword.price);

        ItemDisplay iron = new ItemDisplay(113);
        assertTrue(iron.effect.startsWith("玄铁剑  攻击 +" + iron.equipment.damage + ",耐久："));

        ItemDisplay armour = new ItemDisplay(116);
        assertEquals("防御 +" + armour.equipment.defense + ",生命 +330,硬直抗性 +1,击退抗性 +1,浮空抗性 +4", armour.plainEffect);

        ItemDisplay potion = new ItemDisplay(160);
        assertEquals("小金疮药  恢复1000点生命", potion.effect);
        assertEquals("恢复1000点生命", potion.plainEffect);
        assertEquals(1000, potion.effectAmount);
        assertNull(potion.equipment);

        ItemDisplay bag = new ItemDisplay(177);
        // The bag and the unnamed id 161 put a colon and a bracketed marker between title and
        // text, which the potion does not.
        assertEquals("布袋  :[此物品无法出售]54格容量", bag.effect);
        assertFalse(bag.stackable);

        ItemDisplay unknown = new ItemDisplay(161);
        // An id with no name still builds, with the text null standing where the name and body
        // would be.
        assertEquals("null  ", unknown.title);
        assertEquals("null  :[此物品无法出售]null", unknown.effect);
        assertTrue(unknown.usable);
        assertFalse(new ItemDisplay(196).usable);
    }

    @Test
    public void initStatsRollsDamageInRangeAndFillsDurability() {
        // Fifty rolls give some confidence that damage stays within 100 to 138 and that stored
        // durability starts equal to full durability.
        for (int i = 0; i < 50; i++) {
            Equipment iron = new ItemDisplay(113).equipment;
            assertTrue(iron.damage >= 100 && iron.damage <= 138);
            assertEquals(iron.durability, iron.storedDurability);
            assertTrue(iron.durability >= 223);
            assertNotNull(iron.bonusText);
        }
        Equipment sword = new Equipment(100);
        assertTrue(sword.damage >= 887 && sword.damage <= 1200);
        assertEquals(3, sword.rarity);
        assertEquals(-5, sword.setId);
        assertEquals(128, sword.setBonus);
        assertEquals(100, sword.skillCooldown);
        assertEquals(-3, new Equipment(116).skillId);
    }

    @Test
    public void enhanceItemAddsTenThenTwentyPercentWithAbilityOrCritical() {
        ItemDisplay iron = new ItemDisplay(113);
        String lore = iron.description;
        Equipment e = iron.equipment;
        // Fixed stats make the growth exact: 45 plus a tenth is 49.5, floored to 49, at the first
        // level.
        e.damage = 45;
        e.critical = 44;
        e.ability = 7;
        RandomUtil.enhanceItem(iron);
        assertEquals(1, e.level);
        assertEquals(49, e.damage);
        assertEquals("+1 玄铁剑", iron.title);
        assertEquals("攻击 +49,耐久：" + e.durability + ",暴击 +44,攻击硬直 +6,攻击击退 +7,攻击浮空 +32,附加属性：" + e.bonusText, iron.plainEffect);
        assertEquals(iron.title + iron.plainEffect, iron.effect);
        // Enhancing rewrites the title and effect texts but keeps the description.
        assertEquals(lore, iron.description);

        // From level 3 to 4 the gain is a fifth, 45 to 54, and ability doubles from 7 to 14 while
        // critical stays.
        e.level = 3;
        e.damage = 45;
        RandomUtil.enhanceItem(iron);
        assertEquals(54, e.damage);
        assertEquals(14, e.ability);
        assertEquals(44, e.critical);

        // The next step, 4 to 5, doubles critical from 44 to 88 instead and leaves ability alone.
        e.damage = 45;
        RandomUtil.enhanceItem(iron);
        assertEquals(54, e.damage);
        assertEquals(88, e.critical);
        assertEquals(14, e.ability);
        assertEquals("+5 玄铁剑", iron.title);
    }

    @Test
    public void storePreviousValuesMovesHistoryOnlyForItemsWithASkill() {
        ItemDisplay sword = new ItemDisplay(100);
        ItemStatsUtil.storePreviousValues(sword);
        assertArrayEquals(new int[]{75, 75}, sword.equipment.skillHistory);
        assertArrayEquals(new int[]{75, 75}, sword.equipment.auraHistory);

        ItemDisplay armour = new ItemDisplay(116);
        ItemStatsUtil.storePreviousValues(armour);
        assertNull(armour.equipment.skillHistory);
    }
}
