// Stand-in for Minecraft's Potion (class_1842): a potion kind; its id comes from the registry.
package net.minecraft;

public class class_1842 {
}
