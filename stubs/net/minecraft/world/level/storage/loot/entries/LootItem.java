// Stand-in for Minecraft's LootItem.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.Item;

public record LootItem(Item item, List<Object> functions) {
    public static LootItem lootTableItem(Item item) { return new LootItem(item, new ArrayList<>()); }

    public LootItem apply(Object function) {
        functions.add(function);
        return this;
    }
}
