// Stand-in for Minecraft's FocusedTooltipPositioner (class_7999): places a tooltip by the focused widget's rectangle.
package net.minecraft;

public record class_7999(class_8030 focus) implements class_8000 {
}
