// Stand-in for Minecraft's FireChargeItem (class_1778): a target of the mod's FireItemMixin; nothing here lights fires.
package net.minecraft;

public class class_1778 {
}
