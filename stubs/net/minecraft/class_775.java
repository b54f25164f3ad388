// Stand-in for Minecraft's FluidRenderer (class_775): draws nothing here.
package net.minecraft;

public class class_775 {
}
