// Stand-in for Minecraft's PressableWidget (class_4264): a widget that runs method_25306 when clicked.
package net.minecraft;

public abstract class class_4264 extends class_339 {
    private static final class_2960 TEXTURE = class_2960.method_60656("widget/button");

    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    /** The button background, then its message centred on it. */
    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        ctx.method_52706(class_10799.field_56883, TEXTURE, method_46426(), method_46427(), method_25368(), method_25364());
        class_339.method_52718(ctx, class_310.method_1551().field_1772, method_25369(), method_46426() + 2, method_46427(), method_55442() - 2, method_55443(), this.field_22763 ? -1 : 0xFFA0A0A0);
    }

    @Override
    protected void method_47399(class_6382 builder) {
    }
}
