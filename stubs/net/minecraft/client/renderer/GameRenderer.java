// Stand-in for Minecraft's GameRenderer.
package net.minecraft.client.renderer;

import net.minecraft.world.item.ItemStack;

public class GameRenderer {
    public ItemStack itemActivationItem;

    /**
     * Only records the stack; the game also starts the activation animation.
     */
    public void displayItemActivation(ItemStack stack) { itemActivationItem = stack; }
}
