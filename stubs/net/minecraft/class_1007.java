// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): draws nothing here.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_10055> {
}
