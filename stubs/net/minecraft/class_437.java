// Stand-in for Minecraft's Screen (class_437): holds its widgets, renders them, routes clicks and keys to them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    private final List<class_339> children = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    public List<class_339> children() {
        return this.children;
    }

    /** Opens the screen at the given size: forgets the old widgets and builds new ones through method_25426. */
    public final void init(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22789 = width;
        this.field_22790 = height;
        this.children.clear();
        method_25426();
    }

    protected void method_25426() {
    }

    protected void method_48640() {
    }

    public void method_25393() {
    }

    protected <T extends class_339> T method_37063(T widget) {
        this.children.add(widget);
        return widget;
    }

    protected void method_37066(class_339 widget) {
        this.children.remove(widget);
    }

    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        method_57735(ctx);
        for (class_339 widget : List.copyOf(this.children)) {
            widget.method_25394(ctx, mouseX, mouseY, deltaTicks);
        }
    }

    protected void method_57735(class_332 ctx) {
        method_57736(ctx, 0, 0, this.field_22789, this.field_22790);
    }

    protected void method_57736(class_332 ctx, int x, int y, int width, int height) {
        ctx.method_25294(x, y, x + width, y + height, 0x7F000000);
    }

    /** Gives the click to the topmost widget that takes it. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        List<class_339> widgets = List.copyOf(this.children);
        for (int i = widgets.size() - 1; i >= 0; i--) {
            if (widgets.get(i).method_25402(mouseX, mouseY, button)) return true;
        }
        return false;
    }

    /** Escape (256) closes the screen. */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return false;
    }

    public void method_25419() {
        (this.field_22787 != null ? this.field_22787 : class_310.method_1551()).method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    /** There is no keyboard, so Control is never held. */
    public static boolean method_25441() {
        return false;
    }
}
