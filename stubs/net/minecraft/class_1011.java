// Stand-in for Minecraft's NativeImage (class_1011): an image held as ARGB pixels in an int array.
package net.minecraft;

public class class_1011 implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    public class_1011(int width, int height, boolean useStb) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public void method_61941(int x, int y, int color) {
        this.checkBounds(x, y);
        this.pixels[x + y * this.width] = color;
    }

    public int[] method_48463() {
        int[] abgr = new int[this.pixels.length];
        for (int i = 0; i < abgr.length; i++) {
            int argb = this.pixels[i];
            abgr[i] = (argb & 0xFF00FF00) | (argb & 0xFF) << 16 | (argb >> 16 & 0xFF);
        }
        return abgr;
    }

    private void checkBounds(int x, int y) {
        if (x < 0 || y < 0 || x >= this.width || y >= this.height) {
            throw new IllegalArgumentException("(" + x + ", " + y + ") outside of image bounds (" + this.width + ", " + this.height + ")");
        }
    }

    /**
     * close does nothing in this stub, unlike Minecraft's NativeImage, which frees the image's
     * native memory.
     */
    @Override
    public void close() {
    }
}
