/*
 * Empty server-to-client message that tells the client to play the totem activation animation. It
 * carries no data, so one shared instance is used for sending and is also the value the unit codec
 * decodes to.
 */
package me.valnebex.totem_of_recalling;

import me.valnebex.alfinolib.networking.NetworkPacket;
import me.valnebex.alfinolib.networking.codec.StreamCodec;
import me.valnebex.alfinolib.util.ResourceId;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record TotemAnimationPacket() implements NetworkPacket<TotemAnimationPacket> {
    public static final TotemAnimationPacket INSTANCE = new TotemAnimationPacket();
    public static final Type<@NotNull TotemAnimationPacket> TYPE = new Type<>(new ResourceId(TotemOfRecalling.MODID, "totem_animation").mc());

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * A unit codec writes no bytes and always decodes to INSTANCE.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, TotemAnimationPacket> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public void exec(final IPayloadContext context) {
        // Calls into ClientHooks, which uses the Minecraft client instance, so this handler only
        // has meaning on the client side.
        ClientHooks.playTotemAnimation();
    }
}
