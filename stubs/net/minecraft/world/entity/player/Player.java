package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

// Stand-in for Minecraft's Player: its last death location and the action-bar messages it was given.
public class Player extends LivingEntity {

    public Optional<GlobalPos> deathLocation = Optional.empty();
    public final List<Component> messages = new ArrayList<>();

    public Player(Level level, double x, double y, double z) {
        super(level, x, y, z);
    }

    public Optional<GlobalPos> m_219759_() {
        return deathLocation;
    }

    public void m_219749_(Optional<GlobalPos> deathLocation) {
        this.deathLocation = deathLocation;
    }

    /**
     * Records every message and ignores the action-bar flag, which in the game chooses between the
     * action bar and chat.
     */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }
}
