// Stand-in for Minecraft's ClientPlayerInteractionManager (class_636): the local player's interactions; carries no state here.
package net.minecraft;

public class class_636 {
}
