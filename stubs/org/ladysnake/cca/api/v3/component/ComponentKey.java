// Stand-in for Cardinal Components' ComponentKey: finds the component of its id attached to a provider (a world).
package org.ladysnake.cca.api.v3.component;

import java.util.Map;
import java.util.NoSuchElementException;
import java.util.WeakHashMap;

import net.minecraft.class_1937;
import net.minecraft.class_2960;

import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;

public final class ComponentKey<C extends Component> {
    private final class_2960 id;
    private final Class<C> componentClass;
    private final Map<Object, C> attached = new WeakHashMap<>();

    ComponentKey(class_2960 id, Class<C> componentClass) {
        this.id = id;
        this.componentClass = componentClass;
    }

    public class_2960 getId() {
        return this.id;
    }

    public Class<C> getComponentClass() {
        return this.componentClass;
    }

    public void attach(Object provider, C component) {
        this.attached.put(provider, component);
    }

    // A world gets its components from the registered factories the first time one is asked for.
    public C get(Object provider) {
        C component = this.attached.get(provider);
        if (component == null && provider instanceof class_1937 world) {
            WorldComponentFactoryRegistry.INSTANCE.attach(world);
            component = this.attached.get(provider);
        }
        if (component == null) {
            throw new NoSuchElementException("No component " + this.id + " on " + provider);
        }
        return component;
    }

    public boolean isProvidedBy(Object provider) {
        return this.attached.containsKey(provider);
    }
}
