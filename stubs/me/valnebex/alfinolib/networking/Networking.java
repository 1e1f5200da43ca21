// Replacement for alfinolib's Networking: runs a packet, encoded and decoded, on the receiving side of the single-player game.
package me.valnebex.alfinolib.networking;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.valnebex.alfinolib.networking.codec.StreamCodec;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class Networking {
    public enum Side { CLIENT, SERVER }

    static final Map<List<Object>, StreamCodec<RegistryFriendlyByteBuf, ?>> CODECS = new HashMap<>();

    public static void sendToServer(NetworkPacket<?> packet) {
        final Minecraft minecraft = Minecraft.getInstance();
        deliver(Side.SERVER, packet, minecraft.singleplayerServer.getPlayerList().getPlayer(minecraft.player.getUUID()));
    }

    public static void sendToClient(ServerPlayer player, NetworkPacket<?> packet) {
        deliver(Side.CLIENT, packet, Minecraft.getInstance().player);
    }

    @SuppressWarnings("unchecked")
    private static void deliver(Side side, NetworkPacket<?> packet, Player receiver) {
        final var codec = (StreamCodec<RegistryFriendlyByteBuf, NetworkPacket<?>>) CODECS.get(List.of(side, packet.type()));
        if (codec == null) throw new IllegalArgumentException(packet.type().id() + " is not registered for the " + side + " side");
        final RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf();
        codec.encode(buffer, packet);
        codec.decode(buffer).exec(new Context(receiver));
    }

    private record Context(Player player) implements IPayloadContext {
        /**
         * Runs the task at once on the calling thread, whereas NeoForge's enqueueWork schedules it
         * on the main thread.
         */
        public void enqueueWork(Runnable task) { task.run(); }
    }
}
