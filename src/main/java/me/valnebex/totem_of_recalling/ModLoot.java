/*
 * Adds an extra pool to the End City treasure loot table as it loads. The pool is one book with a
 * random enchantment chosen from the mod's registered enchantments, and it drops only when a
 * random-chance check passes.
 */
package me.valnebex.totem_of_recalling;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.neoforged.neoforge.event.LootTableLoadEvent;

public class ModLoot {

    /**
     * Probability from 0 to 1 that the pool drops its book each time the table is rolled. At 0.25,
     * about one End City chest in four gets one.
     */
    private static final float END_CITY_BOOK_CHANCE = 0.25F;

    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Returns early for every other table, so no other loot gains this pool.
        if (!event.getName().equals(BuiltInLootTables.END_CITY_TREASURE.identifier())) return;

        EnchantRandomlyFunction.Builder enchant = EnchantRandomlyFunction.randomEnchantment();
        // Every enchantment registered in ENCHANTMENTS joins the random choice, so new ones need
        // no change here. A key that is not in the registry is skipped.
        ModEnchantments.ENCHANTMENTS.forEach(key -> event.getRegistries().lookupOrThrow(Registries.ENCHANTMENT).get(key).ifPresent(enchant::withEnchantment));

        // The pool has exactly one roll, gated by the chance condition, so a chest gets at most
        // one book from it.
        event.getTable().addPool(LootPool.lootPool()
                .name("totemofrecalling:end_city_enchantments")
                .setRolls(ConstantValue.exactly(1))
                .when(LootItemRandomChanceCondition.randomChance(END_CITY_BOOK_CHANCE))
                .add(LootItem.lootTableItem(Items.BOOK).apply(enchant))
                .build());
    }
}
