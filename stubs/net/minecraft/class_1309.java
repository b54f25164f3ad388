// Stand-in for Minecraft's LivingEntity (class_1309): an entity with health and items in its hands.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    private float health = this.method_6063();

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
    }

    public float method_6032() {
        return this.health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0F, Math.min(health, this.method_6063()));
    }

    /**
     * Fixed at 20 for every kind here, where Minecraft reads the max-health attribute, so an iron
     * golem gets 100 and a sheep 8.
     */
    public float method_6063() {
        return 20.0F;
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hands.getOrDefault(hand, class_1799.field_8037);
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        this.hands.put(hand, stack);
    }

    public class_1799 method_6047() {
        return this.method_5998(class_1268.field_5808);
    }
}
