// Stand-in for Minecraft's ThreePartsLayoutWidget (class_8132): header and footer heights; the mod puts no widgets in it, so it holds none.
package net.minecraft;

import java.util.function.Consumer;

public class class_8132 {
    private int headerHeight;
    private final int footerHeight;

    public class_8132(class_437 screen, int headerHeight, int footerHeight) {
        this.headerHeight = headerHeight;
        this.footerHeight = footerHeight;
    }

    public int method_48998() {
        return this.headerHeight;
    }

    public void method_48995(int headerHeight) {
        this.headerHeight = headerHeight;
    }

    public int method_48994() {
        return this.footerHeight;
    }

    public void method_48206(Consumer<class_339> consumer) {
    }

    public void method_48222() {
    }
}
