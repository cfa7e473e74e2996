/*
 * Scroll item that teleports the player to their stored death position once a 60-tick use
 * completes. It follows the advanced scroll's flow with lighter effects. m_7203_ refuses to start
 * without a stored position or when that position is in another dimension. m_5929_ draws a rising
 * three-point spiral. m_5922_ sends random particle bursts at both the departure and the arrival
 * point, moves the player, clears the stored position and spends one scroll. m_5551_ sends a
 * cancel message and a sound when the use stops short of the full duration.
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
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class GraveScrollItem extends Item {
    
    /**
     * Both the charge length from m_8105_ and the progress divisor in m_5929_ and m_5551_.
     */
    private static final int USE_DURATION = 60; // 3 seconds
    
    public GraveScrollItem(Properties properties) {
        // Overrides any stack size the caller set with 64.
        super(properties.m_41487_(64));
    }
    
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        
        // Checks run only when m_5776_() is false.
        if (!level.m_5776_()) {
            Optional<GlobalPos> deathLocation = player.m_219759_();
            
            // No stored death position means an m_19100_ result, so the timed use never begins.
            if (deathLocation.isEmpty()) {
                player.m_5661_(
                    Component.m_237115_("message.gravescroll.no_death_location"), 
                    true
                );
                return InteractionResultHolder.m_19100_(itemStack);
            }
            
            GlobalPos deathPos = deathLocation.get();
            
            // Check if in same dimension
            if (deathPos.m_122640_() != level.m_46472_()) {
                player.m_5661_(
                    Component.m_237115_("message.gravescroll.wrong_dimension"), 
                    true
                );
                return InteractionResultHolder.m_19100_(itemStack);
            }
        }
        
        // Reached after both checks pass, or on the m_5776_() side without any checks.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(itemStack);
    }
    
    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        if (level.m_5776_()) {
            // Create particles during charging
            double progress = 1.0 - ((double) remainingUseDuration / USE_DURATION);
            
            // Spiral particle effect
            int particleCount = 3;
            for (int i = 0; i < particleCount; i++) {
                // Points are spaced 2π/3 apart, and progress × 4π turns the set twice over the
                // charge; at progress 0.25 the angles are π, π + 2.09 and π + 4.19.
                double angle = (progress * Math.PI * 4) + (i * Math.PI * 2 / particleCount);
                // Radius grows from 0.5 to 1.0 and height from 0 to 2.0.
                double radius = 0.5 + (progress * 0.5);
                double height = progress * 2.0;
                
                // These are offsets from the entity, added to its position in each call below.
                double x = Math.cos(angle) * radius;
                double z = Math.sin(angle) * radius;
                
                level.m_7106_(
                    ParticleTypes.f_123760_,
                    entity.m_20185_() + x,
                    entity.m_20186_() + height,
                    entity.m_20189_() + z,
                    0, 0.1, 0
                );
                
                // Occasional secondary particles
                if (level.f_46441_.m_188501_() < 0.3f) {
                    level.m_7106_(
                        ParticleTypes.f_123810_,
                        entity.m_20185_() + x,
                        entity.m_20186_() + height,
                        entity.m_20189_() + z,
                        0, 0.05, 0
                    );
                }
            }
            
            // Play charging sound
            if (remainingUseDuration % 10 == 0) {
                level.m_7785_(
                    entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                    SoundEvents.f_12286_,
                    SoundSource.PLAYERS,
                    0.2f, 1.0f + (float)progress * 0.5f,
                    false
                );
            }
        }
    }
    
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Only Player entities with m_5776_() false are handled; anything else returns the stack
        // untouched.
        if (entity instanceof Player player && !level.m_5776_()) {
            Optional<GlobalPos> deathLocation = player.m_219759_();
            
            if (deathLocation.isPresent()) {
                GlobalPos deathPos = deathLocation.get();
                
                // Teleportation effects at current location
                if (player instanceof ServerPlayer serverPlayer && level instanceof ServerLevel serverLevel) {
                    // Drawn before the move so that the burst appears where the player stood.
                    createTeleportParticles(serverLevel, player.m_20185_(), player.m_20186_(), player.m_20189_());
                    
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12287_, SoundSource.PLAYERS, 0.7F, 1.0F);
                    
                    // Teleport player to death location
                    double destX = deathPos.m_122646_().m_123341_() + 0.5;
                    double destY = deathPos.m_122646_().m_123342_();
                    double destZ = deathPos.m_122646_().m_123343_() + 0.5;
                    
                    // Same-level move with no dimension argument, relying on the check in m_7203_.
                    serverPlayer.m_6021_(destX, destY, destZ);
                    
                    // Arrival effects
                    createTeleportParticles(serverLevel, destX, destY, destZ);
                    level.m_6263_(null, destX, destY, destZ,
                        SoundEvents.f_12288_, SoundSource.PLAYERS, 1.0F, 1.2F);
                    
                    // Clear death location and consume item
                    serverPlayer.m_219749_(Optional.empty());
                    // Takes one from the stack that is returned below.
                    stack.m_41774_(1);
                    
                    player.m_5661_(
                        Component.m_237115_("message.gravescroll.teleported"), 
                        true
                    );
                }
            }
        }
        
        return stack;
    }
    
    /**
     * Sends three bursts of single particles: 50 and 20 centred one block above the point, then 15
     * half a block above at a speed of 1.0.
     */
    private void createTeleportParticles(ServerLevel level, double x, double y, double z) {
        // Random particle burst
        for (int i = 0; i < 50; i++) {
            // For a draw r in [0, 1), (r − 0.5) × 0.5 lands in [−0.25, 0.25), while Y uses r × 0.5
            // and stays in [0, 0.5).
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.5;
            double offsetY = level.f_46441_.m_188500_() * 0.5;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.5;
            
            level.m_8767_(ParticleTypes.f_123760_, x, y + 1, z, 1, offsetX, offsetY, offsetZ, 0.1);
        }
        
        for (int i = 0; i < 20; i++) {
            // Tighter spread, ±0.15 on X and Z and 0 to 0.3 on Y.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            double offsetY = level.f_46441_.m_188500_() * 0.3;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.3;
            
            level.m_8767_(ParticleTypes.f_123810_, x, y + 1, z, 1, offsetX, offsetY, offsetZ, 0.05);
        }
        
        // Lower particles for exit effect
        for (int i = 0; i < 15; i++) {
            // Narrowest horizontal spread at ±0.1, with up to 0.4 vertically.
            double offsetX = (level.f_46441_.m_188500_() - 0.5) * 0.2;
            double offsetY = level.f_46441_.m_188500_() * 0.4;
            double offsetZ = (level.f_46441_.m_188500_() - 0.5) * 0.2;
            
            level.m_8767_(ParticleTypes.f_123809_, x, y + 0.5, z, 1, offsetX, offsetY, offsetZ, 1.0);
        }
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
    
    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (entity instanceof Player player && !level.m_5776_()) {
            // A timeLeft of 25 gives 35 used ticks; only a timeLeft of 0 or below reaches 60.
            int usedTicks = USE_DURATION - timeLeft;
            // Below the full duration, the use counts as cancelled: a message plus a high-pitched
            // sound at the player.
            if (usedTicks < USE_DURATION) {
                player.m_5661_(
                    Component.m_237115_("message.gravescroll.cancelled"), 
                    true
                );
                
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11937_, SoundSource.PLAYERS, 0.5F, 1.5F);
            }
        }
    }
}
