// Replacement for alfinolib's NetworkPacket.
package me.valnebex.alfinolib.networking;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public interface NetworkPacket<T extends NetworkPacket<T>> extends CustomPacketPayload {
    void exec(IPayloadContext context);
}
