package net.minecraft.util;

import java.util.Random;

// Stand-in for Minecraft's RandomSource: a seeded random.
public class RandomSource extends Random {

    public RandomSource(long seed) {
        super(seed);
    }

    public float m_188501_() {
        return nextFloat();
    }

    public double m_188500_() {
        return nextDouble();
    }
}
