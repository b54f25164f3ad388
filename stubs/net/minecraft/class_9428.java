// Stand-in for Minecraft's MapDecorationType (class_9428): a map marker and the id of its sprite.
package net.minecraft;

public record class_9428(class_2960 comp_2514) {
}
