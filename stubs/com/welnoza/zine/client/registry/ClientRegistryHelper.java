// Replacement for zine's ClientRegistryHelper: client-side registration helper bound to one mod namespace.
package com.welnoza.zine.client.registry;

public final class ClientRegistryHelper {
    public static ClientRegistryHelper create(String namespace) {
        return new ClientRegistryHelper();
    }
}
