// Stand-in for Minecraft's HungerManager (class_1702): a player's food level and saturation.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    public void method_7585(int food, float saturation) {
        this.foodLevel = Math.max(0, Math.min(20, this.foodLevel + food));
        this.saturationLevel = Math.max(0.0F, Math.min(this.foodLevel, this.saturationLevel + saturation));
    }

    public int method_7586() {
        return this.foodLevel;
    }
}
