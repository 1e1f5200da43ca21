// Replacement for alfinolib's NetworkRegisterEvent.
package me.valnebex.alfinolib.networking;

import java.util.List;

import me.valnebex.alfinolib.networking.codec.StreamCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.Event;

public class NetworkRegisterEvent extends Event {
    public <T extends NetworkPacket<T>> void register(Networking.Side side, CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec) {
        Networking.CODECS.put(List.of(side, type), codec);
    }
}
