// Stand-in for Minecraft's BlockEntity (class_2586): extra data of a block (the flat world has none).
package net.minecraft;

public abstract class class_2586 {
}
