// Stand-in for Cardinal Components' EntityComponentFactoryRegistry: the mod registers no entity components, so it holds nothing.
package org.ladysnake.cca.api.v3.entity;

public final class EntityComponentFactoryRegistry {
    public static final EntityComponentFactoryRegistry INSTANCE = new EntityComponentFactoryRegistry();

    private EntityComponentFactoryRegistry() {
    }
}
