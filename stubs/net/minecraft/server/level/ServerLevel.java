package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's ServerLevel: the server side of a dimension.
public class ServerLevel extends Level {

    public ServerLevel(ResourceKey dimension) {
        super(dimension, false);
    }

    public void m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz,
            double speed) {
        particles += count;
    }
}
