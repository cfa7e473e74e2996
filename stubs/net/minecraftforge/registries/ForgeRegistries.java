package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

// Stand-in for Forge's ForgeRegistries: items by "namespace:name".
public class ForgeRegistries {
    public static final Map<String, Item> ITEMS = new LinkedHashMap<>();
}
