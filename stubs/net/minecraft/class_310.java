// Stand-in for Minecraft's MinecraftClient (class_310): the one local client; holds its player, world, screen and managers.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    @Nullable public class_746 field_1724;
    @Nullable public class_638 field_1687;
    @Nullable public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_315 field_1690 = new class_315();
    public final class_761 field_1769 = new class_761();
    public final class_757 field_1773 = new class_757();
    private final class_1041 window = new class_1041(854, 480, 2);
    private final class_1060 textureManager = new class_1060();
    private final class_1144 soundManager = new class_1144();
    private final class_1092 bakedModelManager = new class_1092(class_3300.BLANK);
    private final class_5599 entityModelLoader = new class_5599();
    private final class_9443 mapDecorationsAtlasManager = new class_9443();
    private class_8015 navigationType = class_8015.MOUSE;
    @Nullable private class_634 networkHandler;

    public static class_310 method_1551() {
        return INSTANCE;
    }

    /**
     * Minecraft also calls removed() on the old screen and, given null with no world loaded, opens
     * the title screen instead; this stub only stores the screen and runs init at the window's
     * scaled size.
     */
    public void method_1507(@Nullable class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            screen.init(this, this.window.method_4486(), this.window.method_4502());
        }
    }

    @Nullable
    public class_634 method_1562() {
        return this.networkHandler;
    }

    public void setNetworkHandler(@Nullable class_634 networkHandler) {
        this.networkHandler = networkHandler;
    }

    public class_1144 method_1483() {
        return this.soundManager;
    }

    public class_1060 method_1531() {
        return this.textureManager;
    }

    public class_1092 method_1554() {
        return this.bakedModelManager;
    }

    public class_1041 method_22683() {
        return this.window;
    }

    public class_5599 method_31974() {
        return this.entityModelLoader;
    }

    public class_8015 method_48186() {
        return this.navigationType;
    }

    public class_9443 method_58476() {
        return this.mapDecorationsAtlasManager;
    }
}
