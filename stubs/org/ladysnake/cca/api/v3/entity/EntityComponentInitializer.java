// Stand-in for Cardinal Components' EntityComponentInitializer: a "cardinal-components" entry point that registers entity components.
package org.ladysnake.cca.api.v3.entity;

public interface EntityComponentInitializer {
    void registerEntityComponentFactories(EntityComponentFactoryRegistry registry);
}
