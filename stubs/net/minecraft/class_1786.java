// Stand-in for Minecraft's FlintAndSteelItem (class_1786): a target of the mod's FireItemMixin; nothing here lights fires.
package net.minecraft;

public class class_1786 {
}
