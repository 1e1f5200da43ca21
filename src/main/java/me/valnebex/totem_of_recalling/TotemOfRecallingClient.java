/*
 * Client-only entry point that adds a config screen and a tooltip line showing whether a totem is
 * activated.
 */
package me.valnebex.totem_of_recalling;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@Mod(value = TotemOfRecalling.MODID, dist = Dist.CLIENT)
public class TotemOfRecallingClient {

    public TotemOfRecallingClient(final ModContainer container) {
        // Uses NeoForge's generic configuration screen, built from this mod's registered config.
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
        NeoForge.EVENT_BUS.addListener(TotemOfRecallingClient::onTooltip);
    }

    public static void onTooltip(ItemTooltipEvent event) {
        if (!event.getItemStack().is(TotemOfRecalling.TOTEM_OF_RECALLING.get())) return;
        final String key = TotemOfRecalling.isActivated(event.getItemStack()) ? "activated" : "inactivated";
        // Inserts at index 1, just below the item name, or at 0 if the list is empty; the flag is
        // read through isActivated, so a stack without the component shows as activated.
        event.getToolTip().add(Math.min(1, event.getToolTip().size()), Component.translatable("totemofrecalling.tooltip." + key).withStyle(ChatFormatting.GRAY));
    }
}
