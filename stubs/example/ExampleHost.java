// Example host: does the loader's and the game's part to load the mod and run one recall.
package example;

import java.util.*;

import me.valnebex.alfinolib.networking.*;
import me.valnebex.totem_of_recalling.*;

import net.minecraft.client.*;
import net.minecraft.network.chat.*;
import net.minecraft.network.protocol.game.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.phys.*;
import net.neoforged.bus.api.*;
import net.neoforged.fml.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.*;
import net.neoforged.neoforge.event.entity.player.*;

public class ExampleHost {
    public static final IEventBus MOD_BUS = BusBuilder.builder().build();
    public static final ModContainer CONTAINER = new ModContainer();

    static {
        // As the loader does on the physical client: both entry points, then the mod bus events.
        new TotemOfRecalling(MOD_BUS, CONTAINER);
        new TotemOfRecallingClient(CONTAINER);
        MOD_BUS.post(new NetworkRegisterEvent());
    }

    // A single-player server whose one player holds a totem in the main hand, the same stack on both sides.
    public static ServerPlayer join(int levels) {
        final Minecraft minecraft = Minecraft.getInstance();
        minecraft.singleplayerServer = new MinecraftServer();
        final ServerPlayer player = new ServerPlayer(new ServerLevel(), UUID.randomUUID());
        minecraft.singleplayerServer.getPlayerList().players.add(player);
        minecraft.player = new Player(new Level(true), player.getUUID());
        final ItemStack totem = new ItemStack(TotemOfRecalling.TOTEM_OF_RECALLING.get());
        minecraft.player.setItemInHand(InteractionHand.MAIN_HAND, totem);
        player.setItemInHand(InteractionHand.MAIN_HAND, totem);
        player.experienceLevel = levels;
        return player;
    }

    public static void use(boolean sneaking) {
        final Player player = Minecraft.getInstance().player;
        player.setShiftKeyDown(sneaking);
        NeoForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, InteractionHand.MAIN_HAND));
    }

    public static float xpBar(ServerPlayer player) {
        final List<Object> sent = player.connection.sent;
        return ((ClientboundSetExperiencePacket) sent.get(sent.size() - 1)).experienceProgress();
    }

    public static void main(String[] args) {
        for (final CreativeModeTabs tab : CreativeModeTabs.values()) {
            System.out.println("Creative tab " + tab + ": " + MOD_BUS.post(new BuildCreativeModeTabContentsEvent(tab)).contents);
        }
        final ServerPlayer player = join(30);
        final ItemStack totem = player.getMainHandItem();
        player.setPos(120.5, 72, -40.5);
        player.respawnPosition = new Vec3(0.5, 64, 0.5);
        System.out.println("Before: at " + player.position() + ", " + player.experienceLevel + " levels, respawn at " + player.respawnPosition);
        use(true);
        for (int tick = 1; RecallManager.isRecalling(player); tick++) {
            Minecraft.getInstance().singleplayerServer.tickServer();
            if (tick % 40 == 0) System.out.println("Tick " + tick + ": XP bar " + xpBar(player));
        }
        System.out.println("After: at " + player.position() + ", " + player.experienceLevel + " levels, cooldown "
                + player.getCooldowns().ticksLeft + " ticks, totem active: " + TotemOfRecalling.isActivated(totem));
        System.out.println("Client animation showed: " + Minecraft.getInstance().gameRenderer.itemActivationItem.getItem());
        final List<Component> tooltip = new ArrayList<>(List.of(Component.translatable("item.totemofrecalling.totem_of_recalling")));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(totem, tooltip));
        System.out.println("Tooltip: " + tooltip);
        final LootTable endCity = NeoForge.EVENT_BUS.post(new LootTableLoadEvent(BuiltInLootTables.END_CITY_TREASURE.identifier(), new LootTable())).getTable();
        endCity.pools.forEach(pool -> System.out.println("End City pool " + pool.name + ": " + pool.rolls + ", " + pool.condition + ", " + pool.entries));
    }
}
