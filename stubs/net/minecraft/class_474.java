// Stand-in for Minecraft's PageTurnWidget (class_474): the book's next/previous page arrow button (23x13).
package net.minecraft;

public class class_474 extends class_4185 {
    private final boolean isNextPageButton;

    /**
     * playPageTurnSound is ignored; in Minecraft it adds a page-turn sound.
     */
    public class_474(int x, int y, boolean isNextPageButton, class_4185.class_4241 action, boolean playPageTurnSound) {
        super(x, y, 23, 13, class_2561.method_43473(), action);
        this.isNextPageButton = isNextPageButton;
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_2960 sprite = class_2960.method_60656(this.isNextPageButton ? "widget/page_forward" : "widget/page_backward");
        ctx.method_52706(class_10799.field_56883, sprite, method_46426(), method_46427(), 23, 13);
    }
}
