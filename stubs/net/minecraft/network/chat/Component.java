// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String key, ChatFormatting style) {
    public static Component translatable(String key) { return new Component(key, null); }

    /**
     * Returns a new record and leaves this one as it was, whereas the game's withStyle changes the
     * component in place.
     */
    public Component withStyle(ChatFormatting style) { return new Component(key, style); }
}
