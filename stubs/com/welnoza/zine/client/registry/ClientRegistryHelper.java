// Replacement for zine's ClientRegistryHelper: client-side registration helper bound to one mod namespace.
package com.welnoza.zine.client.registry;

import net.minecraft.class_2960;

public final class ClientRegistryHelper {
    private final String namespace;

    private ClientRegistryHelper(String namespace) {
        this.namespace = namespace;
    }

    public static ClientRegistryHelper create(String namespace) {
        return new ClientRegistryHelper(namespace);
    }

    public class_2960 id(String name) {
        return class_2960.method_60655(this.namespace, name);
    }
}
