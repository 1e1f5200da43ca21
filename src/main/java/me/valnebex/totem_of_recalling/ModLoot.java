package me.valnebex.totem_of_recalling;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.EnchantRandomlyFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraftforge.event.LootTableLoadEvent;

public class ModLoot {

    private static final float END_CITY_BOOK_CHANCE = 0.25F;

    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Only this one built-in table gets the extra pool; every other table passes through
        // unchanged.
        if (!event.getName().equals(BuiltInLootTables.f_78741_)) return;

        EnchantRandomlyFunction.Builder enchant = EnchantRandomlyFunction.m_165191_();
        // Every enchantment registered in ENCHANTMENTS joins the random choice, so new ones need
        // no change here.
        ModEnchantments.ENCHANTMENTS.getEntries().forEach(entry -> enchant.m_80444_(entry.get()));

        // One roll kept with a 25% chance, so this pool adds at most one item per loot generation.
        event.getTable().addPool(LootPool.m_79043_()
                .name("totemofrecalling:end_city_enchantments")
                .m_165133_(ConstantValue.m_165692_(1))
                .m_79080_(LootItemRandomChanceCondition.m_81927_(END_CITY_BOOK_CHANCE))
                .m_79076_(LootItem.m_79579_(Items.f_42517_).m_79078_(enchant))
                .m_79082_());
    }
}
