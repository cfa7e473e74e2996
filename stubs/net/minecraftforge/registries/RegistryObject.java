package net.minecraftforge.registries;

// Stand-in for Forge's RegistryObject: filled when its entry is registered.
public class RegistryObject<T> {

    T value;

    public T get() {
        return value;
    }
}
