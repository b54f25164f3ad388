// Stand-in for Minecraft's NbtOps (class_2509): DynamicOps over the stand-in NBT tree (class_2487 compounds, lists, strings, numbers, booleans).
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapLike;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class class_2509 implements DynamicOps<Object> {
    public static final class_2509 INSTANCE = new class_2509();
    // The "no value" element (NBT's end tag).
    public static final Object END = new Object() {
        public String toString() {
            return "END";
        }
    };

    @Override
    public Object empty() {
        return END;
    }

    /**
     * Keeps the number object as given; Minecraft's NbtOps stores any number passed here as an NBT
     * double.
     */
    @Override
    public Object createNumeric(Number value) {
        return value;
    }

    /**
     * Keeps a Boolean; Minecraft stores booleans as NBT bytes 1 and 0.
     */
    @Override
    public Object createBoolean(boolean value) {
        return value;
    }

    @Override
    public Object createString(String value) {
        return value;
    }

    @Override
    public Object createList(Stream<Object> values) {
        return values.collect(Collectors.toCollection(ArrayList::new));
    }

    @Override
    public Object createMap(Map<Object, Object> map) {
        class_2487 compound = new class_2487();
        map.forEach((key, value) -> compound.put((String) key, value));
        return compound;
    }

    @Override
    public DataResult<Number> getNumberValue(Object input) {
        if (input instanceof Number n) return DataResult.success(n);
        if (input instanceof Boolean b) return DataResult.success(b ? 1 : 0);
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(Object input) {
        if (input instanceof Boolean b) return DataResult.success(b);
        if (input instanceof Number n) return DataResult.success(n.byteValue() != 0);
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override
    public DataResult<String> getStringValue(Object input) {
        return input instanceof String s ? DataResult.success(s) : DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public DataResult<Stream<Object>> getStream(Object input) {
        return input instanceof List<?> list ? DataResult.success(list.stream().map(o -> (Object) o)) : DataResult.error(() -> "Not a list: " + input);
    }

    @Override
    public DataResult<MapLike<Object>> getMap(Object input) {
        if (!(input instanceof class_2487 compound))
            return DataResult.error(() -> "Not a compound: " + input);
        return DataResult.success(new MapLike<>() {
            public Object get(String key) {
                return compound.get(key);
            }

            public Stream<Pair<Object, Object>> entries() {
                return compound.entries().entrySet().stream().map(e -> Pair.of(e.getKey(), e.getValue()));
            }
        });
    }
}
