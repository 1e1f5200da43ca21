// Stand-in for Minecraft's LootPool, its own builder.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootPool {
    public final List<Object> entries = new ArrayList<>();
    public String name;
    public Object rolls;
    public Object condition;

    public static LootPool lootPool() { return new LootPool(); }
    public LootPool name(String name) { this.name = name; return this; }
    public LootPool setRolls(Object rolls) { this.rolls = rolls; return this; }
    public LootPool when(Object condition) { this.condition = condition; return this; }
    public LootPool add(Object entry) { entries.add(entry); return this; }
    /**
     * Returns this same pool, where Minecraft's builder makes a new pool.
     */
    public LootPool build() { return this; }
}
