// Stand-in for Minecraft's ServerPlayer.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl connection = new ServerGamePacketListenerImpl();
    public final List<Component> overlayMessages = new ArrayList<>();
    public Vec3 respawnPosition = new Vec3(0, 64, 0);
    public InteractionHand swingingArm;
    public float health = 20;
    private Vec3 position = respawnPosition;

    public ServerPlayer(ServerLevel level, UUID uuid) { super(level, uuid); }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
    public Vec3 position() { return position; }
    public double distanceToSqr(Vec3 other) { return position.distanceToSqr(other); }
    public double getX() { return position.x(); }
    /**
     * Uses a fixed height of 1.8, where the game uses the current bounding-box height.
     */
    public double getY(double scale) { return position.y() + 1.8 * scale; }
    public double getZ() { return position.z(); }
    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY(0)), (int) Math.floor(getZ())); }
    public boolean isAlive() { return health > 0; }
    public void swing(InteractionHand hand, boolean updateSelf) { swingingArm = hand; }
    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }

    /**
     * Ignores keepInventory and spawn blocks and gives respawnPosition, while the game checks the
     * bed or anchor and may fall back to world spawn.
     */
    public TeleportTransition findRespawnPositionAndUseSpawnBlock(boolean keepInventory, TeleportTransition.PostTeleportTransition after) {
        return new TeleportTransition(respawnPosition, after);
    }

    public void teleport(TeleportTransition transition) {
        position = transition.position();
        transition.postTeleportTransition().onTransition(this);
    }
}
