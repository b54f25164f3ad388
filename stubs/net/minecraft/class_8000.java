// Stand-in for Minecraft's TooltipPositioner (class_8000): where a tooltip goes; the stand-in places nothing, so it only marks the kind.
package net.minecraft;

public interface class_8000 {
}
