// Stand-in for Minecraft's EnchantRandomlyFunction.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class EnchantRandomlyFunction {
    public static Builder randomEnchantment() { return new Builder(new ArrayList<>()); }

    public record Builder(List<Holder<Enchantment>> enchantments) {
        public Builder withEnchantment(Holder<Enchantment> enchantment) {
            enchantments.add(enchantment);
            return this;
        }
    }
}
