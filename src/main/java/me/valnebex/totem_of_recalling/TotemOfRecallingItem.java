/*
 * Item that reports itself enchantable for any stack, with an enchantment value of 1, the lowest
 * positive value.
 */
package me.valnebex.totem_of_recalling;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class TotemOfRecallingItem extends Item {

    public TotemOfRecallingItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean isEnchantable(ItemStack stack) {
        return true;
    }

    @Override
    public int getEnchantmentValue() {
        return 1;
    }
}
