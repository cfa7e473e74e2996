package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

// Stand-in for Minecraft's GlobalPos: a dimension and a block position in it.
public record GlobalPos(ResourceKey m_122640_, BlockPos m_122646_) {
}
