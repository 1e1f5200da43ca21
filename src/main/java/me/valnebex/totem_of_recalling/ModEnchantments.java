/*
 * Holds resource keys for the totem's four enchantments in the mod namespace and reads a key's
 * level on an item stack. Levels are looked up through the player's registry access, so the
 * enchantments come from the enchantment registry at runtime rather than being built here.
 */
package me.valnebex.totem_of_recalling;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class ModEnchantments {

    public static final ResourceKey<Enchantment> ENDERSTEP = key("enderstep");
    public static final ResourceKey<Enchantment> RIFT_RECOVERY = key("rift_recovery");
    public static final ResourceKey<Enchantment> BLINKING = key("blinking");
    public static final ResourceKey<Enchantment> DRACONIC_EFFICIENCY = key("draconic_efficiency");
    public static final List<ResourceKey<Enchantment>> ENCHANTMENTS = List.of(ENDERSTEP, RIFT_RECOVERY, BLINKING, DRACONIC_EFFICIENCY);

    private static ResourceKey<Enchantment> key(final String name) {
        return ResourceKey.create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(TotemOfRecalling.MODID, name));
    }

    /**
     * Returns 0 when the key is absent from the enchantment registry, so callers treat a missing
     * enchantment the same as an unenchanted totem; only a missing enchantment registry makes
     * lookupOrThrow throw.
     */
    public static int getLevel(final Player player, final ResourceKey<Enchantment> enchantment, final ItemStack stack) {
        return player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(enchantment)
                .map(holder -> EnchantmentHelper.getItemEnchantmentLevel(holder, stack))
                .orElse(0);
    }
}
