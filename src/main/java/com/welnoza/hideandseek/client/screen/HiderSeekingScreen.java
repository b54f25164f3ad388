/*
 * Shows the 160-pixel minimap centered on screen with click action NONE, so it is display only:
 * the widget is inactive and has no tooltip.
 */
package com.welnoza.hideandseek.client.screen;

import net.minecraft.class_2561;

public class HiderSeekingScreen extends GameScreen {

    private static final class_2561 TITLE_TEXT = class_2561.method_43471("hideandseek.hider_seeking.title");

    private MinimapWidget minimapWidget;

    public HiderSeekingScreen() {
        super(TITLE_TEXT);
    }

    @Override
    protected void method_25426() {
        this.minimapWidget = new MinimapWidget(
                this.field_22789 / 2 - 80,
                this.field_22790 / 2 - 80,
                160,
                MinimapWidget.ClickAction.NONE
        );
        method_37063(this.minimapWidget);
    }

}
