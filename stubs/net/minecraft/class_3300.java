// Stand-in for Minecraft's ResourceManager (class_3300): hands out resources; here every texture id gives a blank opaque 16x16 image.
package net.minecraft;

public interface class_3300 {
    class_3300 BLANK = id -> {
        class_1011 image = new class_1011(16, 16, false);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                image.method_61941(x, y, 0xFFFFFFFF);
            }
        }
        return image;
    };

    class_1011 loadTexture(class_2960 id);
}
