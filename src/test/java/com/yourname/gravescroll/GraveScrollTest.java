/*
 * Tests the gravescroll mod by loading it once and firing the registration bus, then playing
 * single scroll uses through StandInGame.use. Each test builds its own players and levels, so
 * particle counts, sounds, messages and effects start empty every time. Each use takes a stack
 * count, a death location and a number of ticks the use is held. The tests then check the player's
 * position, death location, stack count, message keys, sounds, particles and effects on the server
 * side, and in one case on the client side.
 */
package com.yourname.gravescroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.yourname.gravescroll.init.ModItems;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.StandInGame;
import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

class GraveScrollTest {

    /**
     * ResourceKey.of gives one object per name, so this is the same key that death("overworld",
     * ...) builds for the death positions.
     */
    static final ResourceKey OVERWORLD = ResourceKey.of("overworld");

    /**
     * Constructing the mod only queues its entries on the bus. post() runs them, which fills
     * ForgeRegistries.ITEMS and the RegistryObjects; until then ModItems.GRAVE_SCROLL.get()
     * returns null.
     */
    @BeforeAll
    static void loadMod() {
        new GraveScrollMod();
        FMLJavaModLoadingContext.get().getModEventBus().post();
    }

    static Optional<GlobalPos> death(String dimension, int x, int y, int z) {
        return Optional.of(new GlobalPos(ResourceKey.of(dimension), new BlockPos(x, y, z)));
    }

    /**
     * A new ServerLevel for every player keeps each test's particle and sound records separate.
     */
    static ServerPlayer serverPlayer() {
        return new ServerPlayer(new ServerLevel(OVERWORLD), 0, 64, 0);
    }

    static int countInHand(Player player) {
        return player.m_21120_(InteractionHand.MAIN_HAND).count;
    }

    /**
     * Compares translation keys rather than English text; the last test checks that the texts
     * exist.
     */
    static List<String> messages(Player player) {
        return player.messages.stream().map(message -> message.key()).toList();
    }

    @Test
    void loadingTheModRegistersBothScrolls() {
        Item scroll = ForgeRegistries.ITEMS.get("gravescroll:grave_scroll");
        Item advanced = ForgeRegistries.ITEMS.get("gravescroll:advanced_grave_scroll");
        assertSame(ModItems.GRAVE_SCROLL.get(), scroll);
        assertSame(ModItems.ADVANCED_GRAVE_SCROLL.get(), advanced);
        assertEquals(Rarity.UNCOMMON, scroll.rarity);
        assertEquals(Rarity.RARE, advanced.rarity);
        assertEquals(64, scroll.maxStackSize);
        assertEquals(64, advanced.maxStackSize);
    }

    @Test
    void fullChargeCarriesThePlayerToTheCentredDeathPositionAndUsesOneScroll() {
        ServerPlayer player = serverPlayer();
        StandInGame.use(player, ModItems.GRAVE_SCROLL.get(), 3, death("overworld", 10, 64, -20), 60);
        // The scroll lands at the block's centre, with 0.5 added to x and z but not to y: 10, 64,
        // -20 becomes 10.5, 64.0, -19.5.
        assertEquals(List.of(10.5, 64.0, -19.5), List.of(player.x, player.y, player.z));
        assertEquals(Optional.empty(), player.deathLocation);
        assertEquals(2, countInHand(player));
        assertEquals(List.of("message.gravescroll.teleported"), messages(player));

        // The same use on a client level adds particles and sounds but leaves the player in place
        // with all three scrolls. Moving the player and using up a scroll therefore happen only on
        // the server side.
        Level clientLevel = new Level(OVERWORLD, true);
        Player client = new Player(clientLevel, 0, 64, 0);
        StandInGame.use(client, ModItems.GRAVE_SCROLL.get(), 3, death("overworld", 10, 64, -20), 60);
        assertTrue(clientLevel.particles > 0);
        assertEquals(Collections.nCopies(6, "f_12286_"), clientLevel.sounds);
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(client.x, client.y, client.z));
        assertEquals(3, countInHand(client));
    }

    @Test
    void useIsRefusedWithoutADeathLocationInThisDimension() {
        Map<Optional<GlobalPos>, String> refusals = Map.of(
            Optional.empty(), "message.gravescroll.no_death_location",
            death("nether", 10, 64, -20), "message.gravescroll.wrong_dimension");
        // Map.of gives no fixed order, which does not matter here because each case builds its own
        // player.
        refusals.forEach((death, message) -> {
            ServerPlayer player = serverPlayer();
            // The refusal comes from the use call itself, so nothing charges: there are no
            // particles, no movement and the count stays at 2.
            assertEquals("FAIL", StandInGame.use(player, ModItems.GRAVE_SCROLL.get(), 2, death, 60).result());
            assertEquals(List.of(message), messages(player));
            assertEquals(0, player.level.particles);
            assertEquals(List.of(0.0, 64.0, 0.0), List.of(player.x, player.y, player.z));
            assertEquals(2, countInHand(player));
        });
    }

    @Test
    void earlyReleaseCancelsWithoutMovingOrUsingAScroll() {
        ServerPlayer player = serverPlayer();
        // Held for 20 ticks rather than 60, this use is expected to end through release() before
        // the charge completes.
        StandInGame.use(player, ModItems.GRAVE_SCROLL.get(), 2, death("overworld", 1, 2, 3), 20);
        assertEquals(List.of("message.gravescroll.cancelled"), messages(player));
        assertEquals(List.of("f_11937_"), player.level.sounds);
        assertEquals(List.of(0.0, 64.0, 0.0), List.of(player.x, player.y, player.z));
        // A cancelled use keeps the death location, whereas a completed use clears it.
        assertEquals(death("overworld", 1, 2, 3), player.deathLocation);
        assertEquals(2, countInHand(player));
    }

    @Test
    void advancedScrollMovesGivesArrivalEffectsAndUsesTheLastScroll() {
        ServerPlayer player = serverPlayer();
        StandInGame.use(player, ModItems.ADVANCED_GRAVE_SCROLL.get(), 1, death("overworld", -3, 70, 5), 60);
        // Negative coordinates also get +0.5: -3 becomes -2.5, and z 5 becomes 5.5.
        assertEquals(List.of(-2.5, 70.0, 5.5), List.of(player.x, player.y, player.z));
        // List equality checks the order the effects were applied in, as well as each duration in
        // ticks and each amplifier.
        assertEquals(List.of(
            new MobEffectInstance(MobEffects.f_19606_, 200, 3),
            new MobEffectInstance(MobEffects.f_19605_, 160, 1),
            new MobEffectInstance(MobEffects.f_19617_, 300, 1),
            new MobEffectInstance(MobEffects.f_19596_, 600, 1),
            new MobEffectInstance(MobEffects.f_19607_, 600, 0)), player.effects);
        assertEquals(List.of("message.gravescroll.teleported_advanced"), messages(player));
        assertEquals(Optional.empty(), player.deathLocation);
        assertEquals(0, countInHand(player));

        ServerPlayer refused = serverPlayer();
        // A refused use leaves even the last scroll in the hand.
        assertEquals("FAIL", StandInGame.use(refused, ModItems.ADVANCED_GRAVE_SCROLL.get(), 1, Optional.empty(), 60).result());
        assertEquals(List.of("message.gravescroll.no_death_location"), messages(refused));
        assertEquals(1, countInHand(refused));
    }

    @Test
    void everyMessageTheScrollsSendHasAnEnglishText() throws Exception {
        Map<String, String> lang = StandInGame.readLang();
        // Only these keys are checked, so a new message key must be added to this list to be
        // covered.
        for (String key : List.of("no_death_location", "wrong_dimension", "teleported", "teleported_advanced", "cancelled")) {
            assertNotNull(lang.get("message.gravescroll." + key), key);
        }
    }
}
