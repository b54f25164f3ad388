// Stand-in for Minecraft's WidgetTooltipPositioner (class_8092): places a tooltip next to the hovered widget's rectangle.
package net.minecraft;

public record class_8092(class_8030 focus) implements class_8000 {
}
