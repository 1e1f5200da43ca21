/*
 * Mod entry point that registers the activation data component and the totem item, wires event
 * listeners and packets, and registers the server config. A use flows from onTotemUse on the
 * client, which sends a RecallPacket, to RecallManager on the server, whose tick listener
 * completes or cancels the wait. The ACTIVATED flag is the state shared across this flow: a recall
 * clears it when smithing is required, isActivated reads it with a default of true, and the client
 * tooltip displays it.
 */
package me.valnebex.totem_of_recalling;

import com.mojang.logging.LogUtils;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import me.valnebex.alfinolib.networking.NetworkRegisterEvent;
import me.valnebex.alfinolib.networking.Networking;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerInteractEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(TotemOfRecalling.MODID)
public class TotemOfRecalling {
    public static final String MODID = "totemofrecalling";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Deferred registers only hold entries until register(modEventBus) runs in the constructor, so
     * the suppliers must not be resolved before then.
     */
    private static final DeferredRegister.DataComponents DATA_COMPONENTS =
            DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, TotemOfRecalling.MODID);
    /** Component that stores whether the totem is activated and can be used. */
    public static final Supplier<DataComponentType<Boolean>> ACTIVATED = DATA_COMPONENTS.registerComponentType(
            "activated", builder -> builder.persistent(Codec.BOOL).networkSynchronized(ByteBufCodecs.BOOL));

    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(TotemOfRecalling.MODID);
    /**
     * The properties lambda calls ACTIVATED.get(), so it relies on the component already being
     * registered when items are built; new totems therefore start activated.
     */
    public static final Supplier<Item> TOTEM_OF_RECALLING = ITEMS.registerSimpleItem("totem_of_recalling",
                    props -> props
                            .stacksTo(1)
                            .enchantable(1)
                            .rarity(Rarity.RARE)
                            .component(ACTIVATED.get(), true));

    /**
     * Called by the mod loader with the mod event bus and this mod's container.
     */
    public TotemOfRecalling(final IEventBus modEventBus, final ModContainer modContainer) {
        DATA_COMPONENTS.register(modEventBus);
        ITEMS.register(modEventBus);

        // Packet registration and creative tab contents are mod-bus events, while use, tick,
        // logout and loot events go to the game bus below.
        modEventBus.addListener(TotemOfRecalling::registerPackets);
        modEventBus.addListener(TotemOfRecalling::buildCreative);

        NeoForge.EVENT_BUS.addListener(TotemOfRecalling::onTotemUse);
        NeoForge.EVENT_BUS.addListener(RecallManager::onServerTick);
        NeoForge.EVENT_BUS.addListener(RecallManager::onLogout);
        NeoForge.EVENT_BUS.addListener(ModLoot::onLootTableLoad);

        // The SERVER type ties the values to the running server rather than to each client.
        modContainer.registerConfig(ModConfig.Type.SERVER, Config.CONFIG_SPEC);
    }

    /** Receive the client use event and raise it through to the server. */
    public static void onTotemUse(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        // Only a sneaking right-click on the client side with a totem off cooldown sends a
        // request, and everything else falls through to normal item use; RecallPacket.exec repeats
        // the totem and cooldown checks on the server.
        if (!stack.is(TOTEM_OF_RECALLING.get()) || event.getEntity().getCooldowns().isOnCooldown(stack) ||
                !event.getEntity().isShiftKeyDown() || !event.getLevel().isClientSide()) return;
        // Sends the client's current level, the packet's only field.
        Networking.sendToServer(new RecallPacket(event.getEntity().experienceLevel));
    }

    /** Defaults to true when the stack has no activation component. */
    public static boolean isActivated(final ItemStack stack) {
        // The default of true treats stacks without the component as usable; only an explicit
        // false, set after a recall, makes a totem inactive.
        return stack.getOrDefault(ACTIVATED.get(), true);
    }

    public static void buildCreative(BuildCreativeModeTabContentsEvent event) {
        // Adds the totem only to the tools and utilities tab.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(TOTEM_OF_RECALLING.get());
        }
    }

    public static void registerPackets(final NetworkRegisterEvent event) {
        // Receive recalling packet on the server and play effects on client side
        event.register(Networking.Side.SERVER, RecallPacket.TYPE, RecallPacket.STREAM_CODEC);
        event.register(Networking.Side.CLIENT, TotemAnimationPacket.TYPE, TotemAnimationPacket.STREAM_CODEC);
    }
}
