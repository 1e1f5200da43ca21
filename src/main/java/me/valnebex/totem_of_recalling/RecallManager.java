package me.valnebex.totem_of_recalling;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetExperiencePacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/**
 * Tracks the pending recalls of players waiting out the recall delay. This records the position they
 * used the totem from, the ticks left until the recall and the hand used, so the recall can be cancelled
 * if they move or stop holding the totem during the wait.
 */
public class RecallManager {

    /**
     * One entry per player, so a second put for the same player replaces the first. It is only
     * touched from the server tick and from packet work queued onto the server thread.
     */
    private static final Map<UUID, PendingRecall> PENDING = new HashMap<>();
    /** Distance the player may move from the start position before the recall is cancelled. */
    private static final double MOVE_TOLERANCE = 0.1;

    private static class PendingRecall {
        final InteractionHand hand;
        final int totalTicks;
        final Vec3 startPos;
        int ticksLeft;

        PendingRecall(InteractionHand hand, int totalTicks, Vec3 startPos) {
            this.hand = hand;
            this.totalTicks = totalTicks;
            this.startPos = startPos;
            this.ticksLeft = totalTicks;
        }
    }

    /**
     * Callers use this to reject a second use while a recall is still counting down.
     */
    public static boolean isRecalling(final ServerPlayer player) {
        // Check if their unique ID is in the pending map (our cache of players currently waiting for recall)
        return PENDING.containsKey(player.getUUID());
    }

    public static void start(final ServerPlayer player, final InteractionHand hand) {
        // Play effects to indicate the recall has begun
        player.swing(hand, true);
        player.level().playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_AMBIENT,
                SoundSource.MASTER, 0.5f, 1.5f);

        final int portalParticles = 100;
        player.level().sendParticles(ParticleTypes.PORTAL, player.getX(), player.getY(0.5),
                player.getZ(), portalParticles, 0.8, 1.0, 0.8, 0.02);

        // Check how long the totem should wait before recalling
        final ItemStack totem = player.getItemInHand(hand);
        final int blinking = ModEnchantments.getLevel(player, ModEnchantments.BLINKING, totem);
        // Example: 10 s with Blinking II gives 10 * 20 * 0.8 = 160 ticks. Blinking above III
        // counts as III, which gives 140 ticks.
        final int waitTicks = Math.round(Config.CONFIG.WAIT_SECONDS.get() * 20 * reduction(blinking));
        if (waitTicks <= 0) {
            recall(player, hand);
            return;
        }
        PENDING.put(player.getUUID(), new PendingRecall(hand, waitTicks, player.position()));
        // The experience bar is used as a countdown. The packet changes only the client's display.
        // The server's real XP is left alone, so every path that removes an entry restores it with
        // resyncXpBar.
        sendXpBar(player, 1.0F);
    }

    public static void onServerTick(final ServerTickEvent.Post event) {
        final Iterator<Map.Entry<UUID, PendingRecall>> it = PENDING.entrySet().iterator();
        while (it.hasNext()) {
            final Map.Entry<UUID, PendingRecall> entry = it.next();
            final PendingRecall pending = entry.getValue();
            // Null when the player is no longer on the server's player list.
            final ServerPlayer player = event.getServer().getPlayerList().getPlayer(entry.getKey());
            if (player == null || !player.isAlive()) {
                // Lazy clean up of entries for players that are no longer online or alive
                it.remove();
                if (player != null) resyncXpBar(player);
                continue;
            }
            // Player still actively holds the totem
            if (!player.getItemInHand(pending.hand).is(TotemOfRecalling.TOTEM_OF_RECALLING.get())) {
                it.remove();
                resyncXpBar(player);
                player.sendOverlayMessage(Component.translatable("totemofrecalling.message.recall_cancelled_unheld").withStyle(ChatFormatting.RED));
                player.level().playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_HURT, SoundSource.MASTER, 0.5f, 1.5f);
                continue;
            }

            // Player still standing still, or enderstep overrides requiring that
            final ItemStack totem = player.getItemInHand(pending.hand);
            final boolean enderstep = ModEnchantments.getLevel(player, ModEnchantments.ENDERSTEP, totem) > 0;
            // Compares squared distances to avoid a square root: 0.1 blocks becomes 0.01.
            if (Config.CONFIG.REQUIRE_STANDING_STILL.get() && !enderstep &&
                    player.distanceToSqr(pending.startPos) > MOVE_TOLERANCE * MOVE_TOLERANCE) {
                it.remove();
                resyncXpBar(player);
                player.sendOverlayMessage(Component.translatable("totemofrecalling.message.recall_cancelled_moved").withStyle(ChatFormatting.RED));
                player.level().playSound(null, player.blockPosition(), SoundEvents.ENDERMAN_HURT, SoundSource.MASTER, 0.5f, 1.5f);
                continue;
            }

            // Finally do recall if time has elapsed, or update the progress bar
            pending.ticksLeft--;
            if (pending.ticksLeft <= 0) {
                it.remove();
                recall(player, pending.hand);
            } else {
                sendXpBar(player, (float) pending.ticksLeft / pending.totalTicks);
            }
        }
    }

    /** Cancels the pending recall if the player logs out. */
    public static void onLogout(final PlayerEvent.PlayerLoggedOutEvent event) {
        // No bar resync here because the player has left.
        PENDING.remove(event.getEntity().getUUID());
    }

    /**
     * Reached either straight from start or after the wait. During the wait the totem may have
     * been deactivated or XP spent, so everything is checked again here.
     */
    private static void recall(final ServerPlayer player, final InteractionHand hand) {
        // Sanity check that the player still holds an activated totem and has enough XP
        final ItemStack totem = player.getItemInHand(hand);
        // The cost is taken before teleporting, from the same stack that gets the cooldown and
        // deactivation.
        final int cost = getExpCost(player, totem);
        if (!totem.is(TotemOfRecalling.TOTEM_OF_RECALLING.get()) || !TotemOfRecalling.isActivated(totem) ||
                (player.experienceLevel < cost && !player.hasInfiniteMaterials())) {
            resyncXpBar(player);
            return;
        }

        // Do the actual recall by teleporting the player to their respawn position
        final TeleportTransition transition = player.findRespawnPositionAndUseSpawnBlock(false,
                TeleportTransition.DO_NOTHING);
        player.teleport(transition);
        RecallPacket.playEffects(player);

        // Set the cooldown(reduced by rift recovery level), spend the XP and deactivate the totem (if applicable)
        if (!player.hasInfiniteMaterials()) {
            final int riftRecovery = ModEnchantments.getLevel(player, ModEnchantments.RIFT_RECOVERY, totem);
            // Cooldown is in ticks: 1200 s with Rift Recovery III gives 1200 * 20 * 0.7 = 16800.
            player.getCooldowns().addCooldown(totem, Math.round(Config.CONFIG.COOLDOWN_SECONDS.get() * 20 * reduction(riftRecovery)));
            player.giveExperienceLevels(-cost);
            if (Config.CONFIG.REQUIRES_SMITHING.get()){
                totem.set(TotemOfRecalling.ACTIVATED.get(), false);
            }
        }
        resyncXpBar(player);
    }

    /** Experience level cost after applying the Draconic Efficiency enchantment. */
    public static int getExpCost(final ServerPlayer player, final ItemStack totem) {
        int cost = Config.CONFIG.EXP_LEVELS_COST.get();
        if (ModEnchantments.getLevel(player, ModEnchantments.DRACONIC_EFFICIENCY, totem) > 0) {
            // Halves the cost, rounding up: 10 becomes 5 and 11 becomes 6. A cost of 0 stays 0.
            cost = (cost + 1) / 2;
        }
        return cost;
    }

    /** Each enchantment level, up to level 3, reduces the cooldown and wait time by 10%. */
    private static float reduction(final int level) {
        // Level 0 gives 1.0, III gives 0.7. Higher levels are capped at 0.7, so the factor never
        // reaches zero or goes negative.
        return 1f - 0.1f * Math.min(level, 3);
    }

    private static void sendXpBar(final ServerPlayer player, final float progress) {
        player.connection.send(new ClientboundSetExperiencePacket(progress, player.totalExperience,
                player.experienceLevel));
    }

    private static void resyncXpBar(final ServerPlayer player) {
        sendXpBar(player, player.experienceProgress);
    }
}
