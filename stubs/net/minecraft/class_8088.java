// Stand-in for Minecraft's TabManager (class_8088): swaps the current tab's widgets in and out of the screen.
package net.minecraft;

import java.util.function.Consumer;

import org.jetbrains.annotations.Nullable;

public class class_8088 {
    private final Consumer<class_339> tabLoadConsumer;
    private final Consumer<class_339> tabUnloadConsumer;
    private final Consumer<class_8087> tabLoadedConsumer;
    private final Consumer<class_8087> tabUnloadedConsumer;
    @Nullable
    private class_8087 currentTab;
    @Nullable
    private class_8030 tabArea;

    public class_8088(Consumer<class_339> tabLoadConsumer, Consumer<class_339> tabUnloadConsumer, Consumer<class_8087> tabLoadedConsumer, Consumer<class_8087> tabUnloadedConsumer) {
        this.tabLoadConsumer = tabLoadConsumer;
        this.tabUnloadConsumer = tabUnloadConsumer;
        this.tabLoadedConsumer = tabLoadedConsumer;
        this.tabUnloadedConsumer = tabUnloadedConsumer;
    }

    public void method_48616(class_8030 tabArea) {
        this.tabArea = tabArea;
        if (this.currentTab != null) this.currentTab.method_48611(tabArea);
    }

    /** Removes the old tab's widgets, adds the new tab's and lays them out in the tab area (the same tab is reloaded). */
    public void setCurrentTab(class_8087 tab) {
        if (this.currentTab != null) {
            this.currentTab.method_48612(this.tabUnloadConsumer);
            this.tabUnloadedConsumer.accept(this.currentTab);
        }
        this.currentTab = tab;
        tab.method_48612(this.tabLoadConsumer);
        if (this.tabArea != null) tab.method_48611(this.tabArea);
        this.tabLoadedConsumer.accept(tab);
    }

    @Nullable
    public class_8087 method_48614() {
        return this.currentTab;
    }
}
