// Stand-in for Cardinal Components' WorldComponentFactoryRegistry: keeps the factories, attaches them to worlds and ticks them.
package org.ladysnake.cca.api.v3.world;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;

import org.ladysnake.cca.api.v3.component.Component;
import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.tick.ServerTickingComponent;

public final class WorldComponentFactoryRegistry {
    public static final WorldComponentFactoryRegistry INSTANCE = new WorldComponentFactoryRegistry();

    private final List<Entry<?>> entries = new ArrayList<>();

    private WorldComponentFactoryRegistry() {
    }

    /**
     * A component is made only on its first get or attach, not when the world is built as in
     * Cardinal Components.
     */
    public <C extends Component> void registerFor(class_5321<class_1937> worldKey, ComponentKey<C> key, Function<class_1937, ? extends C> factory) {
        this.entries.add(new Entry<>(worldKey, key, factory));
    }

    // Creates the world's components that are not attached yet.
    public void attach(class_1937 world) {
        for (Entry<?> entry : this.entries) {
            entry.attach(world);
        }
    }

    // The world's attached components by their key's id, in registration order: what the world saves and loads.
    public Map<class_2960, Component> components(class_1937 world) {
        Map<class_2960, Component> components = new LinkedHashMap<>();
        for (Entry<?> entry : this.entries) {
            if (entry.worldKey.equals(world.method_27983()) && entry.key.isProvidedBy(world)) {
                components.put(entry.key.getId(), entry.key.get(world));
            }
        }
        return components;
    }

    /**
     * Nothing calls this by itself here, whereas Cardinal Components ticks server ticking
     * components every world tick.
     */
    public void tick(class_1937 world) {
        for (Entry<?> entry : this.entries) {
            if (entry.worldKey.equals(world.method_27983()) && entry.key.get(world) instanceof ServerTickingComponent ticking) {
                ticking.serverTick();
            }
        }
    }

    private record Entry<C extends Component>(class_5321<class_1937> worldKey, ComponentKey<C> key, Function<class_1937, ? extends C> factory) {
        void attach(class_1937 world) {
            if (this.worldKey.equals(world.method_27983()) && !this.key.isProvidedBy(world)) {
                this.key.attach(world, this.factory.apply(world));
            }
        }
    }
}
