/*
 * Loads the mod and prints every registered item with its English name, rarity and stack size.
 * Then it plays the use from the arguments once on a client player and once on a server player,
 * and prints the server result. It also prints both levels' particles and sounds, and the server
 * player's messages, position, effects, death location and hand.
 */
package net.minecraft;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yourname.gravescroll.GraveScrollMod;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Stand-in for the game and Forge: loads the mod, then plays one use of a scroll on the client and
 * the server side. Arguments: item count (dimension x y z | none) playerDimension ticksHeld.
 */
public class StandInGame {

    public static void main(String[] args) throws Exception {
        Map<String, String> lang = readLang();

        // Forge constructs the mod, then fires the registration on its bus
        new GraveScrollMod();
        FMLJavaModLoadingContext.get().getModEventBus().post();
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("item: " + id + " \""
            + lang.get("item." + id.replace(':', '.')) + "\", " + item.rarity + ", stacks to " + item.maxStackSize));

        String id = "gravescroll:" + args[0];
        Item item = ForgeRegistries.ITEMS.get(id);
        if (item == null) {
            System.out.println("unknown item: " + id);
            System.exit(1);
        }
        int count = Integer.parseInt(args[1]);
        boolean none = args[2].equals("none");
        Optional<GlobalPos> death = none ? Optional.empty() : Optional.of(new GlobalPos(ResourceKey.of(args[2]),
            new BlockPos(Integer.parseInt(args[3]), Integer.parseInt(args[4]), Integer.parseInt(args[5]))));
        ResourceKey dimension = ResourceKey.of(args[none ? 3 : 6]);
        int ticks = Integer.parseInt(args[none ? 4 : 7]);

        Level clientLevel = new Level(dimension, true);
        ServerLevel serverLevel = new ServerLevel(dimension);
        ServerPlayer player = new ServerPlayer(serverLevel, 0, 64, 0);
        use(new Player(clientLevel, 0, 64, 0), item, count, death, ticks);
        System.out.println("use: " + use(player, item, count, death, ticks).result());
        System.out.println("client: " + clientLevel.particles + " particles, sounds " + String.join(" ", clientLevel.sounds));
        System.out.println("server: " + serverLevel.particles + " particles, sounds " + String.join(" ", serverLevel.sounds));
        player.messages.forEach(message -> System.out.println("message: " + lang.getOrDefault(message.key(), message.key())));
        System.out.println("player: " + serverLevel.m_46472_() + " " + player.x + " " + player.y + " " + player.z);
        player.effects.forEach(effect -> System.out.println(
            "effect: " + effect.effect() + " " + effect.duration() + " " + effect.amplifier()));
        System.out.println("death location: " + player.deathLocation.map(pos -> pos.m_122640_() + " "
            + pos.m_122646_().m_123341_() + " " + pos.m_122646_().m_123342_() + " " + pos.m_122646_().m_123343_())
            .orElse("none"));
        ItemStack hand = player.m_21120_(InteractionHand.MAIN_HAND);
        System.out.println("hand: " + (hand.count > 0 ? hand.count + " " + id : "empty"));
    }

    // The mod's English texts by key, read from the class path as the game reads them.
    public static Map<String, String> readLang() throws Exception {
        try (Reader reader = new InputStreamReader(
                StandInGame.class.getResourceAsStream("/assets/gravescroll/lang/en_us.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
        }
    }

    // One use as the game runs it on one side: the use, up to ticksHeld ticks, and a release if still charging.
    public static InteractionResultHolder<ItemStack> use(Player player, Item item, int count, Optional<GlobalPos> death,
            int ticksHeld) {
        player.hands.put(InteractionHand.MAIN_HAND, new ItemStack(item, count));
        player.m_219749_(death);
        InteractionResultHolder<ItemStack> result = item.m_7203_(player.level, player, InteractionHand.MAIN_HAND);
        for (int i = 0; i < ticksHeld; i++) {
            player.tick();
        }
        player.release();
        return result;
    }
}
