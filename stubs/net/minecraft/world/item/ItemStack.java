// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    public final Map<Holder<Enchantment>, Integer> enchantments = new HashMap<>();
    private final Item item;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) {
        this.item = item;
        this.components = new HashMap<>(item.properties.components);
    }

    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }
    public <T> void set(DataComponentType<T> type, T value) { components.put(type, value); }
    /**
     * Overwrites any stored level, where Minecraft keeps the higher one, caps it at 255 and
     * ignores levels below 1.
     */
    public void enchant(Holder<Enchantment> enchantment, int level) { enchantments.put(enchantment, level); }

    @SuppressWarnings("unchecked")
    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        return components.containsKey(type) ? (T) components.get(type) : defaultValue;
    }
}
