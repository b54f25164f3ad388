// Stand-in for Minecraft's ReadView (class_11368, added after 1.21.3): reads a component's values by key through their Codec from a stand-in NBT compound.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Optional;

public class class_11368 {
    private final class_2487 nbt;

    public class_11368(class_2487 nbt) {
        this.nbt = nbt;
    }

    // The decoded value, or empty when the key is missing or does not decode (the error is printed).
    public <T> Optional<T> method_71426(String key, Codec<T> codec) {
        Object value = this.nbt.get(key);
        if (value == null)
            return Optional.empty();
        DataResult<T> result = codec.parse(class_2509.INSTANCE, value);
        result.error().ifPresent(error -> System.err.println("Failed to read " + key + ": " + error.message()));
        return result.result();
    }
}
