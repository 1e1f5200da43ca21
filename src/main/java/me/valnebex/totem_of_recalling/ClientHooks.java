/*
 * Shows the client's on-screen item activation animation, using a new totem of recalling stack as
 * the displayed item.
 */
package me.valnebex.totem_of_recalling;

import net.minecraft.client.Minecraft;
import net.minecraft.world.item.ItemStack;

public class ClientHooks {

    public static void playTotemAnimation() {
        Minecraft.getInstance().gameRenderer.displayItemActivation(new ItemStack(TotemOfRecalling.TOTEM_OF_RECALLING.get()));
    }
}
