/*
 * Registers two world components with the Cardinal Components API. The GAME and WORLD_MARKING keys
 * are created by id. registerWorldComponentFactories attaches a GameComponent and a
 * WorldMarkingComponent, built by their constructors, to the world keyed class_1937.field_25179,
 * and entity registration adds nothing.
 */
package com.welnoza.hideandseek.core;

import com.welnoza.hideandseek.common.cca.GameComponent;
import com.welnoza.hideandseek.common.cca.WorldMarkingComponent;

import net.minecraft.class_1937;

import org.ladysnake.cca.api.v3.component.ComponentKey;
import org.ladysnake.cca.api.v3.component.ComponentRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.entity.EntityComponentInitializer;
import org.ladysnake.cca.api.v3.world.WorldComponentFactoryRegistry;
import org.ladysnake.cca.api.v3.world.WorldComponentInitializer;

public class ModComponents implements WorldComponentInitializer, EntityComponentInitializer {

    /**
     * The keys exist apart from the factories below; a component is only present on worlds matched
     * by registerFor.
     */
    public static final ComponentKey<GameComponent> GAME = ComponentRegistry.getOrCreate(ModInit.id("game"), GameComponent.class);
    public static final ComponentKey<WorldMarkingComponent> WORLD_MARKING = ComponentRegistry.getOrCreate(ModInit.id("world_marking"), WorldMarkingComponent.class);

    @Override
    public void registerEntityComponentFactories(EntityComponentFactoryRegistry registry) {

    }

    @Override
    public void registerWorldComponentFactories(WorldComponentFactoryRegistry registry) {
        // Both factories target only the world key class_1937.field_25179, so other worlds get
        // neither component.
        registry.registerFor(class_1937.field_25179, GAME, GameComponent::new);
        registry.registerFor(class_1937.field_25179, WORLD_MARKING, WorldMarkingComponent::new);
    }
}
