package net.minecraft.server.level;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

// Stand-in for Minecraft's ServerPlayer: the server side of a player.
public class ServerPlayer extends Player {

    public ServerPlayer(ServerLevel level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    // A sound for this player alone, listed with its level's sounds.
    public void m_6330_(String sound, SoundSource source, float volume, float pitch) {
        level.sounds.add(sound);
    }
}
