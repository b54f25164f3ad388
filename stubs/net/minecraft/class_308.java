// Stand-in for Minecraft's DiffuseLighting (class_308): remembers which lighting setup was chosen last.
package net.minecraft;

public class class_308 {
    public void method_71034(class_11274 type) {
    }

    // Stand-in for DiffuseLighting's lighting types; only the one the mod picks.
    public enum class_11274 {
        field_60029
    }
}
