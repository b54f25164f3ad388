// Stand-in for Minecraft's TabNavigationWidget (class_8089): a 24-pixel bar of tab titles; clicking one makes it current.
package net.minecraft;

import java.util.List;

public class class_8089 extends class_339 {
    private static final int TAB_BAR_WIDTH = 400;
    private final class_8088 tabManager;
    private final List<class_8087> tabs;

    private class_8089(int width, class_8088 tabManager, List<class_8087> tabs) {
        super(0, 0, width, 24, class_2561.method_43473());
        this.tabManager = tabManager;
        this.tabs = tabs;
    }

    public static class_8090 method_48623(class_8088 tabManager, int width) {
        return new class_8090(tabManager, width);
    }

    public List<class_8087> method_71284() {
        return this.tabs;
    }

    public void method_48618(int width) {
        this.field_22758 = width;
    }

    /**
     * Empty here, while the game's version lays out a button for each tab across the bar.
     */
    public void method_49613() {
    }

    /**
     * clickSound is ignored here, while the game's version plays the button click sound when it is
     * true.
     */
    public void method_48987(int index, boolean clickSound) {
        this.tabManager.setCurrentTab(this.tabs.get(index));
    }

    private int tabWidth() {
        return Math.min(TAB_BAR_WIDTH, this.field_22758) / Math.max(1, this.tabs.size());
    }

    private int tabsLeft() {
        return (this.field_22758 - tabWidth() * this.tabs.size()) / 2;
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        int index = (int) Math.floor((mouseX - tabsLeft()) / tabWidth());
        if (index >= 0 && index < this.tabs.size()) method_48987(index, true);
    }

    /** Each tab's title, the current one marked with square brackets. */
    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        for (int i = 0; i < this.tabs.size(); i++) {
            class_8087 tab = this.tabs.get(i);
            String title = tab.method_48610().getString();
            if (tab == this.tabManager.method_48614()) title = "[" + title + "]";
            int x = tabsLeft() + i * tabWidth() + (tabWidth() - textRenderer.method_1727(title)) / 2;
            ctx.method_51433(textRenderer, title, x, 8, -1, false);
        }
    }

    /**
     * Adds no narration, unlike the game's widget, which narrates the tabs.
     */
    @Override
    protected void method_47399(class_6382 builder) {
    }

    public static class class_8090 {
        private final class_8088 tabManager;
        private final int width;
        private List<class_8087> tabs = List.of();

        public class_8090(class_8088 tabManager, int width) {
            this.tabManager = tabManager;
            this.width = width;
        }

        public class_8090 method_48631(class_8087... tabs) {
            this.tabs = List.of(tabs);
            return this;
        }

        public class_8089 method_48627() {
            return new class_8089(this.width, this.tabManager, this.tabs);
        }
    }
}
