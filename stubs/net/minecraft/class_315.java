// Stand-in for Minecraft's GameOptions (class_315): the key bindings and options the mod reads.
package net.minecraft;

public class class_315 {
    public final class_304 field_1907 = new class_304("key.playerlist", 258);
    public final class_304 field_1904 = new class_304("key.use", 1);
    public final class_304 field_1822 = new class_304("key.inventory", 69);
    private final class_7172<Double> notificationDisplayTime = new class_7172<>(1.0);

    public class_7172<Double> method_48191() {
        return this.notificationDisplayTime;
    }
}
