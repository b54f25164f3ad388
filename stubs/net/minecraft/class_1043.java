// Stand-in for Minecraft's NativeImageBackedTexture (class_1043): a texture made from a NativeImage; upload counts uploads.
package net.minecraft;

import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

public class class_1043 extends class_1044 {
    private final Supplier<String> nameSupplier;
    @Nullable private class_1011 image;
    private int uploads;

    public class_1043(Supplier<String> nameSupplier, int width, int height, boolean useStb) {
        this.nameSupplier = nameSupplier;
        this.image = new class_1011(width, height, useStb);
    }

    @Nullable
    public class_1011 method_4525() {
        return this.image;
    }

    /**
     * Only counts uploads here; Minecraft's NativeImageBackedTexture copies the image to its GPU
     * texture.
     */
    public void method_4524() {
        this.uploads++;
    }

    @Override
    public String toString() {
        return this.nameSupplier.get();
    }

    @Override
    public void close() {
        if (this.image != null) {
            this.image.close();
            this.image = null;
        }
    }
}
