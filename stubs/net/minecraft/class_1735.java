// Stand-in for Minecraft's Slot (class_1735): one slot of a screen handler (only named by a mixin).
package net.minecraft;

public class class_1735 {
}
