/*
 * Defines a deferred item register for the "gravescroll" namespace and adds two scroll items to
 * it. Each item is built by its supplier only when the register is processed, so until then the
 * static RegistryObject fields hold handles rather than items.
 */
package com.yourname.gravescroll.init;

import com.yourname.gravescroll.item.AdvancedGraveScrollItem;
import com.yourname.gravescroll.item.GraveScrollItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    
    /**
     * Both registrations below go through this one register. Each item constructor applies
     * m_41487_(64) again to the properties it receives, so the 64 passed here is replaced by the
     * same value.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(
        ForgeRegistries.ITEMS, "gravescroll");
    
    // Basic Grave Scroll (Uncommon)
    public static final RegistryObject<Item> GRAVE_SCROLL = ITEMS.register("grave_scroll",
        () -> new GraveScrollItem(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.UNCOMMON)));
    
    // Advanced Grave Scroll (Rare)
    public static final RegistryObject<Item> ADVANCED_GRAVE_SCROLL = ITEMS.register("advanced_grave_scroll",
        () -> new AdvancedGraveScrollItem(new Item.Properties()
            .m_41487_(64)
            .m_41497_(Rarity.RARE)));
}
