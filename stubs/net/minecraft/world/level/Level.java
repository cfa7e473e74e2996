package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's Level: a dimension on one side, counting its particles and listing its sounds.
public class Level {

    public final RandomSource f_46441_ = new RandomSource(0);
    public final ResourceKey dimension;
    public final boolean clientSide;
    public int particles;
    public final List<String> sounds = new ArrayList<>();

    public Level(ResourceKey dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    public ResourceKey m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /**
     * Counts the particle on either side, while in the game this call draws only on the client and
     * does nothing on a server level.
     */
    public void m_7106_(String particle, double x, double y, double z, double dx, double dy, double dz) {
        particles++;
    }

    public void m_7785_(double x, double y, double z, String sound, SoundSource source, float volume, float pitch,
            boolean delayed) {
        sounds.add(sound);
    }

    public void m_6263_(Player except, double x, double y, double z, String sound, SoundSource source, float volume,
            float pitch) {
        sounds.add(sound);
    }
}
