// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public class Minecraft {
    /**
     * Built once at class load, where the game sets the instance in the client's constructor.
     */
    private static final Minecraft INSTANCE = new Minecraft();
    public final GameRenderer gameRenderer = new GameRenderer();
    public Player player;
    public MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }
}
