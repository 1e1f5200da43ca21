// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.resources.ResourceKey;

public class Item {
    public final Properties properties;

    /**
     * Takes properties without checking that an id is set, unlike Minecraft, which throws when it
     * is missing.
     */
    public Item(Properties properties) { this.properties = properties; }

    @Override
    public String toString() { return properties.id.identifier().toString(); }

    public static class Properties {
        public final Map<DataComponentType<?>, Object> components = new HashMap<>();
        public ResourceKey<Item> id;
        public int maxStackSize = 64;
        public int enchantable;
        public Rarity rarity = Rarity.COMMON;

        public Properties setId(ResourceKey<Item> id) { this.id = id; return this; }
        public Properties stacksTo(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }
        public Properties enchantable(int enchantmentValue) { enchantable = enchantmentValue; return this; }
        public Properties rarity(Rarity rarity) { this.rarity = rarity; return this; }
        public <T> Properties component(DataComponentType<T> type, T value) { components.put(type, value); return this; }
    }
}
