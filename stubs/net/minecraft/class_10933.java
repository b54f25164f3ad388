// Stand-in for Minecraft's EntityHitboxAndView (class_10933): the debug hitboxes of an entity; none are drawn here.
package net.minecraft;

public record class_10933() {
}
