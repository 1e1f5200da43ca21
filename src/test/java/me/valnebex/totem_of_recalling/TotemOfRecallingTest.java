/*
 * Drives the mod end to end through the ExampleHost harness: each test joins a fresh single-player
 * server with a totem in hand, fires the client right-click through use(), advances the server
 * with tick(), and checks position, levels, cooldown, overlay messages and the last experience
 * packet read by xpBar. Config values are static and shared, so restoreConfig puts them back after
 * every test; within one test a changed value stays in force for each later join.
 */
package me.valnebex.totem_of_recalling;

import static example.ExampleHost.*;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.*;

import net.minecraft.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.sounds.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.functions.*;
import net.minecraft.world.level.storage.loot.predicates.*;
import net.minecraft.world.level.storage.loot.providers.number.*;
import net.neoforged.fml.config.*;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;

import org.junit.jupiter.api.*;

class TotemOfRecallingTest {
    /**
     * Each step fires the server tick event and then ticks every player's cooldowns, so a cooldown
     * set during a tick is already one lower when that tick returns.
     */
    static void tick(int times) {
        for (int i = 0; i < times; i++) Minecraft.getInstance().singleplayerServer.tickServer();
    }

    /**
     * Component is a record, so an expected message equals the real one when both the translation
     * key and the red style match.
     */
    static Component red(String message) {
        return Component.translatable("totemofrecalling.message." + message).withStyle(ChatFormatting.RED);
    }

    /**
     * Resolves the key through the registry lookup, which throws when no matching data file is on
     * the classpath, then enchants whatever is in the main hand.
     */
    static void enchant(ServerPlayer player, ResourceKey<Enchantment> key, int level) {
        player.getMainHandItem().enchant(player.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).get(key).orElseThrow(), level);
    }

    /**
     * Resets the four values the tests alter; without it a test that sets WAIT_SECONDS to 0 or
     * turns off standing still would change the outcome of the tests run after it.
     */
    @AfterEach
    void restoreConfig() {
        Config.CONFIG.EXP_LEVELS_COST.set(10);
        Config.CONFIG.WAIT_SECONDS.set(10);
        Config.CONFIG.REQUIRE_STANDING_STILL.set(true);
        Config.CONFIG.REQUIRES_SMITHING.set(true);
    }

    @Test
    void loadRegistersItemPacketsConfigAndTab() {
        final var item = TotemOfRecalling.TOTEM_OF_RECALLING.get();
        assertEquals(List.of(1, 1, Rarity.RARE, true), List.of(item.properties.maxStackSize, item.properties.enchantable,
                item.properties.rarity, new ItemStack(item).getOrDefault(TotemOfRecalling.ACTIVATED.get(), false)));
        assertSame(Config.CONFIG_SPEC, CONTAINER.configs.get(ModConfig.Type.SERVER));
        final var screen = CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(CONTAINER, null);
        assertSame(CONTAINER, ((ConfigurationScreen) screen).mod);
        for (final CreativeModeTabs tab : CreativeModeTabs.values()) {
            // Only the Tools and Utilities tab receives the totem; every other tab must come back
            // empty.
            assertEquals(tab == CreativeModeTabs.TOOLS_AND_UTILITIES ? List.of(item) : List.of(),
                    MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab)).contents);
        }
    }

    @Test
    void sneakUseRecallsToRespawnPointAfterCountdown() {
        final ServerPlayer player = join(30);
        final ItemStack totem = player.getMainHandItem();
        // Moved away from the default respawn point (0, 64, 0) so that the teleport shows in the
        // position.
        player.setPos(100, 70, 100);
        use(true);
        assertEquals(List.of(MAIN_HAND, SoundEvents.ENDERMAN_AMBIENT, 1.0F), List.of(player.swingingArm, player.level().sounds.get(0), xpBar(player)));
        // The default 10-second wait is 200 ticks, so after 199 the bar shows the last 1/200.
        tick(199);
        assertEquals(1F / 200, xpBar(player));
        tick(1);
        // Tick 200 teleports, takes the default 10 of 30 levels, and sets a 24000-tick cooldown
        // that has already ticked once in that same server tick. It also spends the activation and
        // puts the real progress back on the bar.
        assertEquals(List.of(player.respawnPosition, 20, 24000 - 1, false, player.experienceProgress), List.of(player.position(),
                player.experienceLevel, player.getCooldowns().ticksLeft.get(totem.getItem()), TotemOfRecalling.isActivated(totem), xpBar(player)));
        assertSame(totem.getItem(), Minecraft.getInstance().gameRenderer.itemActivationItem.getItem());
    }

    @Test
    void nothingIsSentUnlessSneakingOffCooldownOnTheClient() {
        ServerPlayer player = join(30);
        use(false);
        // The cooldown goes on the client player's own cooldowns, so the client-side check alone
        // blocks this use.
        Minecraft.getInstance().player.getCooldowns().addCooldown(player.getMainHandItem(), 20);
        use(true);
        assertFalse(RecallManager.isRecalling(player));
        player = join(30);
        player.setShiftKeyDown(true);
        // The same event posted for the ServerPlayer starts no recall either.
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, MAIN_HAND));
        assertFalse(RecallManager.isRecalling(player));
    }

    @Test
    void serverChecksHandActivationLevelsAndRunningRecall() {
        ServerPlayer player = join(30);
        // The totem is only in the off hand, so the swing must come from that hand.
        player.setItemInHand(OFF_HAND, player.getMainHandItem());
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        use(true);
        tick(5);
        use(true);
        tick(1);
        // Six ticks have passed since the first use, so 1 − 6/200 shows the second use did not
        // restart the countdown.
        assertEquals(List.of(OFF_HAND, 1 - 6F / 200), List.of(player.swingingArm, xpBar(player)), "a second use changes nothing");
        player = join(30);
        player.getMainHandItem().set(TotemOfRecalling.ACTIVATED.get(), false);
        use(true);
        assertEquals(List.of(red("totem_inactive")), player.overlayMessages);
        assertFalse(RecallManager.isRecalling(player));
        // Nine levels is one short of the default cost of 10.
        player = join(9);
        use(true);
        assertFalse(RecallManager.isRecalling(player));
    }

    @Test
    void countdownCancelsOnMovingOrLettingGoAndDropsLeavers() {
        ServerPlayer player = join(30);
        use(true);
        // The player starts on the respawn point, so this is a move of 0.11 blocks, enough to
        // cancel while standing still is required.
        player.setPos(0, 64, 0.11);
        tick(1);
        assertEquals(List.of(red("recall_cancelled_moved")), player.overlayMessages);
        // Index 1 because starting this recall played the ambient sound first; each join makes a
        // new level with an empty sound list.
        assertEquals(SoundEvents.ENDERMAN_HURT, player.level().sounds.get(1));
        Config.CONFIG.REQUIRE_STANDING_STILL.set(false);
        player = join(30);
        use(true);
        // With standing still off, a 5-block move cancels nothing; the only message comes from
        // emptying the hand afterwards.
        player.setPos(5, 64, 0);
        tick(1);
        player.setItemInHand(MAIN_HAND, ItemStack.EMPTY);
        tick(1);
        assertEquals(List.of(red("recall_cancelled_unheld")), player.overlayMessages);
        player = join(30);
        use(true);
        // Zero health makes isAlive false, and the next tick drops the recall.
        player.health = 0;
        tick(1);
        assertFalse(RecallManager.isRecalling(player));
        player = join(30);
        use(true);
        // Removal fires the logout event, which drops the recall without any tick.
        Minecraft.getInstance().singleplayerServer.getPlayerList().remove(player);
        assertFalse(RecallManager.isRecalling(player));
    }

    @Test
    void creativeAndConfigChangeTheRecall() {
        // The wait of 0 stays in force for the second join below as well.
        Config.CONFIG.WAIT_SECONDS.set(0);
        // Creative with 0 levels: the recall still happens at once, costs nothing, keeps the totem
        // active and sets no cooldown.
        ServerPlayer player = join(0);
        player.creative = true;
        player.setPos(9, 64, 9);
        use(true);
        final ItemStack totem = player.getMainHandItem();
        assertEquals(List.of(player.respawnPosition, 0, true, false), List.of(player.position(), player.experienceLevel,
                TotemOfRecalling.isActivated(totem), player.getCooldowns().isOnCooldown(totem)), "a wait of 0 recalls at once");
        Config.CONFIG.REQUIRES_SMITHING.set(false);
        player = join(30);
        use(true);
        // The second immediate use spends no more levels (30 − 10 = 20), and with smithing not
        // required the totem stays active.
        use(true);
        assertEquals(List.of(20, true), List.of(player.experienceLevel, TotemOfRecalling.isActivated(player.getMainHandItem())));
    }

    @Test
    void tooltipLineFollowsTheName() {
        final ItemStack totem = join(0).getMainHandItem();
        final List<Component> lines = new ArrayList<>(List.of(Component.translatable("name"), Component.translatable("lore")));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(totem, lines));
        // The status line is inserted straight after the name, in gray.
        assertEquals(Component.translatable("totemofrecalling.tooltip.activated").withStyle(ChatFormatting.GRAY), lines.get(1));
        totem.set(TotemOfRecalling.ACTIVATED.get(), false);
        lines.clear();
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(totem, lines));
        // With an empty list the inactivated line lands at index 0.
        assertEquals("totemofrecalling.tooltip.inactivated", lines.get(0).key());
    }

    @Test
    void enchantmentsFromDataChangeWaitCooldownCostAndStandingStill() {
        ServerPlayer player = join(30);
        enchant(player, ModEnchantments.BLINKING, 2);
        use(true);
        tick(1);
        // One tick into a 160-tick wait leaves 159/160 on the bar.
        assertEquals(159F / 160, xpBar(player), "Blinking II: 160 ticks");

        // The cost is raised to 11, yet with these enchantments the test expects only 6 levels
        // spent.
        Config.CONFIG.EXP_LEVELS_COST.set(11);
        player = join(30);
        enchant(player, ModEnchantments.BLINKING, 5);
        enchant(player, ModEnchantments.RIFT_RECOVERY, 3);
        enchant(player, ModEnchantments.DRACONIC_EFFICIENCY, 1);
        enchant(player, ModEnchantments.ENDERSTEP, 1);
        use(true);
        // A 5-block move while standing still is required does not cancel with these enchantments
        // on the totem.
        player.setPos(5, 64, 0);
        tick(139);
        assertTrue(RecallManager.isRecalling(player), "Blinking above III counts as III: 140 ticks");
        tick(1);
        // 16800 is 70% of the 24000-tick cooldown seen without enchantments, again less the one
        // tick.
        assertEquals(List.of(player.respawnPosition, 30 - 6, 16800 - 1), List.of(player.position(), player.experienceLevel,
                player.getCooldowns().ticksLeft.get(player.getMainHandItem().getItem())));

        final var missing = ResourceKey.<Enchantment>create(Registries.ENCHANTMENT, Identifier.fromNamespaceAndPath(TotemOfRecalling.MODID, "missing"));
        // Attached through a bare Holder, skipping the lookupOrThrow check that enchant() uses;
        // getLevel must report 0 for it.
        player.getMainHandItem().enchant(new Holder<>(missing), 3);
        assertEquals(0, ModEnchantments.getLevel(player, missing, player.getMainHandItem()));
    }

    @Test
    void endCityTreasureAloneGetsTheEnchantedBookPool() {
        join(0);
        final LootTable endCity = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(BuiltInLootTables.END_CITY_TREASURE.identifier(), new LootTable())).getTable();
        final LootPool pool = endCity.pools.get(0);
        final var books = new LootItem(Items.BOOK, List.of(new EnchantRandomlyFunction.Builder(ModEnchantments.ENCHANTMENTS.stream().map(Holder::new).toList())));
        // One pool with one roll, a 25% chance, and a single book entry enchanted at random from
        // the mod's enchantment list.
        assertEquals(List.of(1, "totemofrecalling:end_city_enchantments", ConstantValue.exactly(1), LootItemRandomChanceCondition.randomChance(0.25F), List.of(books)),
                List.of(endCity.pools.size(), pool.name, pool.rolls, pool.condition, pool.entries));
        final LootTable other = new LootTable();
        // Any other table, such as the simple dungeon chest, gets no pools.
        NeoForge.EVENT_BUS.post(new LootTableLoadEvent(Identifier.withDefaultNamespace("chests/simple_dungeon"), other));
        assertTrue(other.pools.isEmpty());
    }
}
