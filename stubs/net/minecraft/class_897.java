// Stand-in for Minecraft's EntityRenderer (class_897): turns an entity into a render state; draws nothing here.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10017> {
}
