// Stand-in for Minecraft's TextIconButtonWidget (class_8662): a button showing an icon sprite and, unless hidden, its text.
package net.minecraft;

public class class_8662 extends class_4185 {
    private final class_2960 texture;
    private final boolean hideText;

    protected class_8662(int width, int height, class_2561 message, class_2960 texture, boolean hideText, class_4241 onPress) {
        super(0, 0, width, height, message, onPress);
        this.texture = texture;
        this.hideText = hideText;
    }

    public static class_8663 method_52723(class_2561 message, class_4241 onPress, boolean hideText) {
        return new class_8663(message, onPress, hideText);
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float deltaTicks) {
        if (this.hideText) {
            ctx.method_52706(class_10799.field_56883, class_2960.method_60656("widget/button"), method_46426(), method_46427(), method_25368(), method_25364());
        } else {
            super.method_48579(ctx, mouseX, mouseY, deltaTicks);
        }
        // Stretches the icon over the whole button, while the game's widget draws it at its own
        // texture size.
        ctx.method_52706(class_10799.field_56883, this.texture, method_46426(), method_46427(), method_25368(), method_25364());
    }

    public static class class_8663 {
        private final class_2561 message;
        private final class_4241 onPress;
        private final boolean hideText;
        private int width = 150;
        private int height = 20;
        private class_2960 texture;

        public class_8663(class_2561 message, class_4241 onPress, boolean hideText) {
            this.message = message;
            this.onPress = onPress;
            this.hideText = hideText;
        }

        public class_8663 method_52726(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * textureWidth and textureHeight are ignored here, while the game's builder keeps them as
         * the icon's size.
         */
        public class_8663 method_52727(class_2960 texture, int textureWidth, int textureHeight) {
            this.texture = texture;
            return this;
        }

        public class_8662 method_52724() {
            return new class_8662(this.width, this.height, this.message, this.texture, this.hideText, this.onPress);
        }
    }
}
