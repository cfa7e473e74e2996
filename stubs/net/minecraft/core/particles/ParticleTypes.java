package net.minecraft.core.particles;

// Stand-in for Minecraft's ParticleTypes: each particle type is its own name.
public class ParticleTypes {
    public static final String f_123745_ = "f_123745_";
    public static final String f_123760_ = "f_123760_";
    public static final String f_123809_ = "f_123809_";
    public static final String f_123810_ = "f_123810_";
    public static final String f_175830_ = "f_175830_";
}
