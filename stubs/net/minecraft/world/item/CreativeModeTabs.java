// Stand-in for Minecraft's CreativeModeTabs.
package net.minecraft.world.item;

/**
 * An enum here, unlike Minecraft's class of tab keys.
 */
public enum CreativeModeTabs {
    BUILDING_BLOCKS, COLORED_BLOCKS, NATURAL_BLOCKS, FUNCTIONAL_BLOCKS, REDSTONE_BLOCKS, TOOLS_AND_UTILITIES, COMBAT,
    FOOD_AND_DRINKS, INGREDIENTS, SPAWN_EGGS
}
