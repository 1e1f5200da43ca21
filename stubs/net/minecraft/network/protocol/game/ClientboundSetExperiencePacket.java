// Stand-in for Minecraft's ClientboundSetExperiencePacket.
package net.minecraft.network.protocol.game;

public record ClientboundSetExperiencePacket(float experienceProgress, int totalExperience, int experienceLevel) {}
