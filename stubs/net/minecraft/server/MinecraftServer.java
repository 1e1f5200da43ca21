// Stand-in for Minecraft's server.
package net.minecraft.server;

import net.minecraft.server.players.PlayerList;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();

    public PlayerList getPlayerList() { return playerList; }

    public void tickServer() {
        // Only the Post event fires and only cooldowns tick; the game also fires Pre and ticks
        // levels and entities.
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
        playerList.players.forEach(player -> player.getCooldowns().tick());
    }
}
