// Stand-in for Minecraft's ClickableWidget (class_339): position, size, message, active/visible flags, tooltip, click handling.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_339 {
    private int x;
    private int y;
    protected int field_22758;
    protected int field_22759;
    private final class_2561 message;
    public boolean field_22763 = true;
    public boolean field_22764 = true;
    protected float field_22765 = 1.0f;
    protected boolean hovered;
    private boolean focused;
    @Nullable
    private class_7919 tooltip;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    public int method_46426() {
        return this.x;
    }

    public int method_46427() {
        return this.y;
    }

    public void method_46421(int x) {
        this.x = x;
    }

    public void method_46419(int y) {
        this.y = y;
    }

    public int method_25368() {
        return this.field_22758;
    }

    public int method_25364() {
        return this.field_22759;
    }

    public int method_55442() {
        return this.x + this.field_22758;
    }

    public int method_55443() {
        return this.y + this.field_22759;
    }

    public class_2561 method_25369() {
        return this.message;
    }

    public void method_47400(@Nullable class_7919 tooltip) {
        this.tooltip = tooltip;
    }

    /**
     * Minecraft stores the order for keyboard navigation; this stub ignores it.
     */
    public void method_48591(int navigationOrder) {
    }

    public class_8030 method_48202() {
        return new class_8030(this.x, this.y, this.field_22758, this.field_22759);
    }

    /** Draws the widget when visible, then its tooltip while the mouse is over it. */
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        if (!this.field_22764) return;
        this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < method_55442() && mouseY < method_55443();
        method_48579(ctx, mouseX, mouseY, deltaTicks);
        if (this.hovered && this.tooltip != null) {
            class_327 textRenderer = class_310.method_1551().field_1772;
            ctx.method_51436(textRenderer, textRenderer.method_1728(this.tooltip.text(), 170), new class_8092(method_48202()), mouseX, mouseY, this.focused);
        }
    }

    protected abstract void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks);

    protected abstract void method_47399(class_6382 builder);

    public boolean method_25405(double mouseX, double mouseY) {
        return this.field_22763 && this.field_22764
                && mouseX >= this.x && mouseY >= this.y && mouseX < method_55442() && mouseY < method_55443();
    }

    public boolean method_49606() {
        return this.hovered;
    }

    /**
     * With no setFocused in this stub, focused stays false and method_25367 reduces to hovering,
     * unlike Minecraft, where keyboard focus also sets it.
     */
    public boolean method_25370() {
        return this.focused;
    }

    public boolean method_25367() {
        return this.hovered || this.focused;
    }

    /** A left click inside an active, visible widget plays the click sound and runs method_25348. */
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (button != 0 || !this.field_22763 || !this.field_22764 || !method_25405(mouseX, mouseY)) return false;
        method_25354(class_310.method_1551().method_1483());
        method_25348(mouseX, mouseY);
        return true;
    }

    public void method_25348(double mouseX, double mouseY) {
    }

    /** The stand-in plays no click sound. */
    public void method_25354(class_1144 soundManager) {
    }

    /** Draws the text clipped to the area, centred; the stand-in only records it. */
    public static void method_52718(class_332 ctx, class_327 textRenderer, class_2561 text, int startX, int startY, int endX, int endY, int color) {
        // Minecraft centres only text that fits and scrolls wider text inside the area; here wide
        // text just starts left of it, e.g. area 0 to 100 with a 20-character text (120 pixels)
        // gives x = -10.
        int x = (startX + endX - textRenderer.method_27525(text)) / 2;
        ctx.method_51439(textRenderer, text, x, (startY + endY - class_327.LINE_HEIGHT) / 2, color, true);
    }
}
