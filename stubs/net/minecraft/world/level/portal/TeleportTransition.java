// Stand-in for Minecraft's TeleportTransition.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

public record TeleportTransition(Vec3 position, PostTeleportTransition postTeleportTransition) {
    public static final PostTeleportTransition DO_NOTHING = player -> {};

    public interface PostTeleportTransition {
        void onTransition(ServerPlayer player);
    }
}
