package net.minecraft.core;

// Stand-in for Minecraft's BlockPos: x, y and z of a block.
public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
}
