package net.minecraft.world.effect;

// Stand-in for Minecraft's MobEffects: each effect is its own name.
public class MobEffects {
    public static final String f_19596_ = "f_19596_";
    public static final String f_19605_ = "f_19605_";
    public static final String f_19606_ = "f_19606_";
    public static final String f_19607_ = "f_19607_";
    public static final String f_19617_ = "f_19617_";
}
