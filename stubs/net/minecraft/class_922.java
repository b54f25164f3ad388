// Stand-in for Minecraft's LivingEntityRenderer (class_922): the mod's LivingEntityRendererMixin targets it; draws nothing here.
package net.minecraft;

public abstract class class_922<T extends class_1309, S extends class_10042> extends class_897<T, S> {
}
