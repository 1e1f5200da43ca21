// Stand-in for Minecraft's LootTable.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public final List<LootPool> pools = new ArrayList<>();

    /**
     * Adds without NeoForge's check, which throws on a duplicate pool.
     */
    public void addPool(LootPool pool) { pools.add(pool); }
}
