package com.yourname.gravescroll;

import com.yourname.gravescroll.init.ModItems;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("gravescroll")
public class GraveScrollMod {
    
    public GraveScrollMod() {
        // Registers both scrolls when Forge fires the item registration
        ModItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
    }
}
