/*
 * Enchantment for items held in the main or off hand, in the mod's totem category, with a
 * per-instance maximum level. It is marked treasure-only, not tradeable and not discoverable.
 */
package me.valnebex.totem_of_recalling;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;

public class TotemEnchantment extends Enchantment {
    private final int maxLevel;
    public TotemEnchantment(Rarity rarity, int maxLevel) {
        super(rarity, ModEnchantments.TOTEM_CATEGORY,
                new EquipmentSlot[]{EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND});
        this.maxLevel = maxLevel;
    }

    public int getMaxLevel() {
        return maxLevel;
    }

    @Override
    public int getMinCost(int level) {
        // Cost starts at 25 and grows by 10 per level, so level 1 gives 25 and level 3 gives 45.
        // The max cost adds 50, so level 1 spans 25 to 75.
        return 25 + (level - 1) * 10;
    }

    @Override
    public int getMaxCost(int level) {
        return this.getMinCost(level) + 50;
    }

    @Override
    public boolean isTreasureOnly() {
        return true;
    }

    @Override
    public boolean isTradeable() {
        return false;
    }

    @Override
    public boolean isDiscoverable() {
        return false;
    }
}
