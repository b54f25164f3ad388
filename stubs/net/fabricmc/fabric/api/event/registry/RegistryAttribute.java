// Stand-in for Fabric API's RegistryAttribute: flags on a mod registry (SYNCED: sent to clients).
package net.fabricmc.fabric.api.event.registry;

public enum RegistryAttribute {
    SYNCED
}
