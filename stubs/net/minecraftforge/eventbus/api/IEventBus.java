package net.minecraftforge.eventbus.api;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Forge's event bus: listeners that run when the host fires the registration.
public class IEventBus {

    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void post() {
        listeners.forEach(Runnable::run);
    }
}
