/*
 * Client-to-server request that starts a recall, plus the server-side effects played once the
 * player has been teleported. The packet is sent when a sneaking player right-clicks a totem. exec
 * queues its checks onto the server thread, picks the hand holding the totem, and calls
 * RecallManager.start only if the totem is off cooldown, no recall is pending, the totem is
 * activated and the player can pay. RecallManager calls playEffects after the teleport, and it
 * sends a TotemAnimationPacket back to the same client.
 */
package me.valnebex.totem_of_recalling;

import me.valnebex.alfinolib.networking.NetworkPacket;
import me.valnebex.alfinolib.networking.Networking;
import me.valnebex.alfinolib.networking.codec.CommonCodecs;
import me.valnebex.alfinolib.networking.codec.StreamCodec;
import me.valnebex.alfinolib.networking.codec.StreamCodecBuilder;
import me.valnebex.alfinolib.util.ResourceId;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.jetbrains.annotations.NotNull;

public record RecallPacket(int expLevels) implements NetworkPacket<RecallPacket> {
    public static final Type<@NotNull RecallPacket> TYPE = new Type<>(new ResourceId(TotemOfRecalling.MODID, "recall").mc());

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    /**
     * Encodes the single int field; the order of add calls must match the record constructor's
     * parameters.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, RecallPacket> STREAM_CODEC =
            StreamCodecBuilder.create()
                    .add(CommonCodecs.INT, RecallPacket::expLevels)
                    .build(RecallPacket::new);

    @Override
    public void exec(final IPayloadContext context) {
        // enqueueWork runs the checks on the main server thread, the same thread the tick handler
        // uses to read and update the pending recall map.
        context.enqueueWork(() -> {
            final ServerPlayer player = (ServerPlayer) context.player();

            // Use the hand holding the totem, falling back to the off hand; the check below
            // rejects the request if that hand doesn't hold a totem either.
            final InteractionHand hand = player.getMainHandItem().is(TotemOfRecalling.TOTEM_OF_RECALLING.get())
                    ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;
            final ItemStack totem = player.getItemInHand(hand);

            // Requests for a non-totem, a totem on cooldown or a player already waiting out a
            // recall are dropped without feedback, so repeated clicks during the wait do not
            // restart it.
            if (!totem.is(TotemOfRecalling.TOTEM_OF_RECALLING.get()) || player.getCooldowns().isOnCooldown(totem) ||
                    RecallManager.isRecalling(player)) {
                return;
            }
            // An inactive totem gets a red overlay message instead, because it must be infused at
            // a smithing table before it can be used again.
            if (!TotemOfRecalling.isActivated(totem)) {
                player.sendOverlayMessage(Component.translatable("totemofrecalling.message.totem_inactive").withStyle(ChatFormatting.RED));
                return;
            }
            // Cost comes from the server config and the totem's Draconic Efficiency level; with
            // the default 10 and the enchantment, a player at level 5 passes. Infinite materials
            // skip the check, and otherwise nothing is sent back.
            if (player.experienceLevel >= RecallManager.getExpCost(player, totem) || player.hasInfiniteMaterials()) {
                RecallManager.start(player, hand);
            }
        });
    }

    /** Plays the client totem animation, particles and sound effects after a recall. */
    public static void playEffects(final ServerPlayer player) {
        // Goes only to the recalled player, whose client plays the totem animation; the particles
        // and sounds below reach nearby players through the level.
        Networking.sendToClient(player, TotemAnimationPacket.INSTANCE);
        final ServerLevel level = player.level();
        final int cloudParticles = 50;
        // Packed RGB colour at scale 4, spawned at the player's new position because this runs
        // after the teleport.
        level.sendParticles(new DustParticleOptions(0xA020F0, 4.0F), player.getX(), player.getY(0.5),
                player.getZ(), cloudParticles, 0.8, 1.0, 0.8, 0.02);
        level.playSound(null, player.blockPosition(), SoundEvents.PLAYER_TELEPORT, SoundSource.MASTER, 0.5f, 1.0f);
        level.playSound(null, player.blockPosition(), SoundEvents.TOTEM_USE, SoundSource.MASTER, 0.2f, 1.0f);
    }
}
