// Stand-in for Minecraft's StatusEffect (class_1291): a status effect kind; its id comes from the registry.
package net.minecraft;

public class class_1291 {
}
