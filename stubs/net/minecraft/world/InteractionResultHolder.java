package net.minecraft.world;

// Stand-in for Minecraft's InteractionResultHolder: the result of a use and the stack it leaves.
public record InteractionResultHolder<T>(String result, T object) {

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>("FAIL", object);
    }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>("CONSUME", object);
    }
}
