// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

public enum SoundEvents { ENDERMAN_AMBIENT, ENDERMAN_HURT, PLAYER_TELEPORT, TOTEM_USE }
