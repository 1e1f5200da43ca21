// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public final List<SoundEvents> sounds = new ArrayList<>();
    public final List<Object> particles = new ArrayList<>();

    public ServerLevel() { super(false); }

    /**
     * Records only the sound; position, volume, pitch and the excepted player are ignored, where
     * the game plays it to nearby players.
     */
    public void playSound(Player except, BlockPos pos, SoundEvents sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }

    public void sendParticles(Object type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.add(type);
    }
}
