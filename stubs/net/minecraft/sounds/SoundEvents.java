package net.minecraft.sounds;

// Stand-in for Minecraft's SoundEvents: each sound is its own name.
public class SoundEvents {
    public static final String f_11701_ = "f_11701_";
    public static final String f_11757_ = "f_11757_";
    public static final String f_11937_ = "f_11937_";
    public static final String f_12286_ = "f_12286_";
    public static final String f_12287_ = "f_12287_";
    public static final String f_12288_ = "f_12288_";
    public static final String f_12513_ = "f_12513_";
}
