/*
 * Item that, once its timed use finishes, moves the player to their stored death position, applies
 * a set of effects and spends one scroll. m_7203_ refuses to start when no death position is
 * stored or when it lies in another dimension. m_5929_ draws a rising six-point spiral and plays a
 * pitch-rising sound as progress grows. m_5922_ does the move, the effects, the particle burst,
 * the sounds and the stack change, then clears the stored position so that a second scroll is
 * refused.
 */
package com.yourname.gravescroll.item;

import java.util.Optional;

import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class AdvancedGraveScrollItem extends Item {
    
    /**
     * m_8105_ returns this value, and m_5929_ divides by it to get progress, so changing it
     * rescales both the wait and the animation.
     */
    private static final int USE_DURATION = 60; // 3 seconds
    
    public AdvancedGraveScrollItem(Properties properties) {
        // Forces 64 on whatever properties the caller passed in.
        super(properties.m_41487_(64));
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        
        // Validation runs only when m_5776_() is false; when it is true, control falls straight
        // through to m_6672_ and the m_19096_ result.
        if (!level.m_5776_()) {
            Optional<GlobalPos> deathLocation = player.m_219759_();
            
            // With no stored death position, the player gets a status message and an m_19100_
            // result, and m_6672_ is never reached.
            if (deathLocation.isEmpty()) {
                player.m_5661_(
                    Component.m_237115_("message.gravescroll.no_death_location"), 
                    true
                );
                return InteractionResultHolder.m_19100_(stack);
            }
            
            GlobalPos deathPos = deathLocation.get();
            
            // Check dimension
            if (deathPos.m_122640_() != level.m_46472_()) {
                player.m_5661_(
                    Component.m_237115_("message.gravescroll.wrong_dimension"), 
                    true
                );
                return InteractionResultHolder.m_19100_(stack);
            }
        }
        
        // Reached when both checks pass, or on the m_5776_() side where no checks run.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }
    
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (level.m_5776_()) {
            // Enhanced particles and effects
            double progress = 1.0 - ((double) remainingUseDuration / USE_DURATION);
            
            // Spiral energy vortex
            for (int i = 0; i < 6; i++) {
                // Multiplying progress by 6π makes three full turns over the charge; adding i puts
                // the six points one radian apart, not evenly around the circle.
                double angle = progress * Math.PI * 6 + i;
                // Radius widens from 0.4 to 1.0 and height climbs from 0 to 1.8 as progress goes
                // from 0 to 1.
                double radius = 0.4 + progress * 0.6;
                double height = progress * 1.8;
                
                double x = entity.m_20185_() + Math.cos(angle) * radius;
                double z = entity.m_20189_() + Math.sin(angle) * radius;
                double y = entity.m_20186_() + height;
                
                level.m_7106_(ParticleTypes.f_123745_, x, y, z, 0, 0.05, 0);
                level.m_7106_(ParticleTypes.f_123809_, x, y, z, 0, 0.02, 0);
                
                // Occasional extra particles
                if (level.f_46441_.m_188501_() < 0.4f) {
                    level.m_7106_(ParticleTypes.f_175830_, x, y, z, 0, 0.08, 0);
                }
            }
            
            // Charging sound every 10 ticks
            if (remainingUseDuration % 10 == 0) {
                level.m_7785_(
                    entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_11701_,
                    SoundSource.PLAYERS,
                    0.4f, 1.0f + (float)progress * 0.3f,
                    false
                );
            }
        }
    }
    
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Needs both a ServerPlayer and a ServerLevel; otherwise the stack comes back unchanged
        // and nothing happens.
        if (entity instanceof ServerPlayer player && level instanceof ServerLevel serverLevel) {
            Optional<GlobalPos> deathLocation = player.m_219759_();
            
            // Only presence is checked here; the dimension test happens in m_7203_.
            if (deathLocation.isPresent()) {
                GlobalPos deathPos = deathLocation.get();
                
                // Initial teleport effects
                serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11757_, SoundSource.PLAYERS, 1.0F, 1.0F);
                
                // Teleport player
                double destX = deathPos.m_122646_().m_123341_() + 0.5;
                double destY = deathPos.m_122646_().m_123342_();
                double destZ = deathPos.m_122646_().m_123343_() + 0.5;
                
                // Takes coordinates only, with no dimension, so it relies on the dimension match
                // checked before use began.
                player.m_6021_(destX, destY, destZ);
                
                // Apply beneficial effects on arrival
                applyArrivalEffects(player);
                
                // Enhanced arrival particles and effects
                createTeleportParticles(serverLevel, destX, destY, destZ);
                
                // Arrival sounds
                serverLevel.m_6263_(null, destX, destY, destZ,
                    SoundEvents.f_12513_, SoundSource.PLAYERS, 1.2F, 1.0F);
                // Plays the arrival sound a second time through the player itself, in addition to
                // the level sound at the destination.
                player.m_6330_(SoundEvents.f_12513_, SoundSource.PLAYERS, 1.2F, 1.0F);
                
                // Clear death location and consume item
                player.m_219749_(Optional.empty());
                // Shrinks this same stack object by one, and that object is what gets returned.
                stack.m_41774_(1);
                
                player.m_5661_(
                    Component.m_237115_("message.gravescroll.teleported_advanced"), 
                    true
                );
            }
        }
        
        return stack;
    }
    
    /**
     * Amplifiers are zero-based, so 3 is level 4, 1 is level 2 and 0 is level 1; durations are in
     * ticks.
     */
    private void applyArrivalEffects(ServerPlayer player) {
        // Benefits for advanced scroll
        player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 3)); // 10 seconds, level 4
        player.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 160, 1)); // 8 seconds
        player.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 300, 1)); // 15 seconds
        player.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 600, 1)); // 30 seconds
        player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 600, 0)); // 30 seconds
    }
    
    /**
     * The spiral steps the angle by 0.2 rad over 160 points, which is about five turns; radius
     * goes from 0.2 to 1.79 and height from 0 to 2.385. For example, at i = 100 the angle is 20,
     * the radius 1.2 and the height 1.5.
     */
    private void createTeleportParticles(ServerLevel level, double x, double y, double z) {
        // Dramatic particle effects for advanced scroll
        
        // Ascending spiral
        for (int i = 0; i < 160; i++) {
            double angle = i * 0.2;
            double radius = 0.2 + i * 0.01;
            double height = i * 0.015;
            
            double px = x + Math.cos(angle) * radius;
            double pz = z + Math.sin(angle) * radius;
            double py = y + height;
            
            // One particle per point with speed 0, so the spiral shape comes from the computed
            // positions.
            level.m_8767_(ParticleTypes.f_123745_, px, py, pz, 1, 0, 0.02, 0, 0.0);
        }
        
        // Large energy burst
        level.m_8767_(ParticleTypes.f_123809_, x, y + 1, z, 200, 1.5, 2.0, 1.5, 1.0);
        // The burst is centred one block above the arrival point, with per-axis spreads that are
        // wider for the first type.
        level.m_8767_(ParticleTypes.f_175830_, x, y + 1, z, 120, 1.2, 1.2, 1.2, 0.2);
        level.m_8767_(ParticleTypes.f_123745_, x, y + 1, z, 120, 1.0, 1.5, 1.0, 0.05);
    }
    
    @Override
    public int m_8105_(ItemStack stack) {
        // Sets how long the charge lasts.
        return USE_DURATION;
    }
    
    @Override
    public UseAnim m_6164_(ItemStack stack) {
        // Bow-style pose while charging.
        return UseAnim.BOW;
    }
    
    @Override
    public boolean m_5812_(ItemStack stack) {
        // Always true for every stack of this item.
        return true;
    }
}
