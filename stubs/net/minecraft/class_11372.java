// Stand-in for Minecraft's WriteView (class_11372, added after 1.21.3): writes a component's values under keys, each through its Codec into a stand-in NBT compound.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_11372 {
    private final class_2487 nbt;

    public class_11372(class_2487 nbt) {
        this.nbt = nbt;
    }

    public class_11372() {
        this(new class_2487());
    }

    public class_2487 getNbt() {
        return this.nbt;
    }

    public <T> void method_71468(String key, Codec<T> codec, T value) {
        this.nbt.put(key, codec.encodeStart(class_2509.INSTANCE, value).getOrThrow(e -> new IllegalStateException("Cannot write " + key + ": " + e)));
    }

    // Writes the value, or removes the key when it is null.
    public <T> void method_71477(String key, Codec<T> codec, T value) {
        if (value == null)
            this.nbt.remove(key);
        else
            this.method_71468(key, codec, value);
    }
}
