// Stand-in for Minecraft's EntityHitResult (class_3966): the entity a player aimed at.
package net.minecraft;

public class class_3966 {
}
