// Stand-in for Minecraft's RegistryFriendlyByteBuf.
package net.minecraft.network;

import java.nio.ByteBuffer;

public class RegistryFriendlyByteBuf {
    /**
     * A fixed 1024 bytes that never grows, unlike the game's Netty-backed buffer.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeInt(int value) { bytes.putInt(value); }

    public int readInt() {
        readerIndex += Integer.BYTES;
        return bytes.getInt(readerIndex - Integer.BYTES);
    }
}
