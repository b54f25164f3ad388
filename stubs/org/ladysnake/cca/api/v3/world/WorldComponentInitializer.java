// Stand-in for Cardinal Components' WorldComponentInitializer: a "cardinal-components" entry point that registers world components.
package org.ladysnake.cca.api.v3.world;

public interface WorldComponentInitializer {
    void registerWorldComponentFactories(WorldComponentFactoryRegistry registry);
}
