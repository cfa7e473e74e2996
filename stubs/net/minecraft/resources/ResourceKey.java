package net.minecraft.resources;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Minecraft's ResourceKey: interned, one object per name, so keys compare with ==.
public final class ResourceKey {

    private static final Map<String, ResourceKey> KEYS = new HashMap<>();

    public final String name;

    private ResourceKey(String name) {
        this.name = name;
    }

    public static synchronized ResourceKey of(String name) {
        return KEYS.computeIfAbsent(name, ResourceKey::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
