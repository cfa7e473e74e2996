package net.minecraft.world.effect;

// Stand-in for Minecraft's MobEffectInstance: an effect for a duration in ticks at an amplifier.
public record MobEffectInstance(String effect, int duration, int amplifier) {
}
