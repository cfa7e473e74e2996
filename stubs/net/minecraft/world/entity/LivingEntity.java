package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's LivingEntity: a position, the stacks in its hands, its effects and the use of an item.
public class LivingEntity {

    public final Level level;
    public double x, y, z;
    public final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    public final List<MobEffectInstance> effects = new ArrayList<>();
    // The hand being used and the ticks the use has left; no hand when nothing is used.
    public InteractionHand useHand;
    public int useRemaining;

    public LivingEntity(Level level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.get(hand);
    }

    public void m_7292_(MobEffectInstance effect) {
        effects.add(effect);
    }

    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        useHand = hand;
        useRemaining = stack.item.m_8105_(stack);
    }

    // One game tick of the use: the item's tick with the ticks remaining, then its result when none remain.
    public void tick() {
        if (useHand != null) {
            ItemStack stack = m_21120_(useHand);
            stack.item.m_5929_(level, this, stack, useRemaining);
            if (--useRemaining == 0) {
                hands.put(useHand, stack.item.m_5922_(stack, level, this));
                useHand = null;
            }
        }
    }

    // Letting go of use before the charge is done.
    public void release() {
        if (useHand != null) {
            ItemStack stack = m_21120_(useHand);
            stack.item.m_5551_(stack, level, this, useRemaining);
            useHand = null;
        }
    }
}
