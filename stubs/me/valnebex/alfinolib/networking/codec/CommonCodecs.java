// Replacement for alfinolib's CommonCodecs.
package me.valnebex.alfinolib.networking.codec;

import net.minecraft.network.RegistryFriendlyByteBuf;

public class CommonCodecs {
    public static final StreamCodec<RegistryFriendlyByteBuf, Integer> INT =
            StreamCodec.of(RegistryFriendlyByteBuf::writeInt, RegistryFriendlyByteBuf::readInt);
}
