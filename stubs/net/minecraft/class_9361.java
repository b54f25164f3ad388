// Stand-in for Minecraft's ItemSubPredicateTypes (class_9361): the item sub-predicate types, by id.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class class_9361 {

    private static final Map<String, Type<?>> TYPES = new HashMap<>();

    /**
     * Only potion_contents is registered here, so Minecraft ids such as damage fail to decode.
     */
    public static final Type<class_9359> field_49809 = register("potion_contents", class_9359.CODEC);

    public static final Codec<Type<?>> CODEC = Codec.STRING.comapFlatMap(
            id -> TYPES.containsKey(id) ? DataResult.success(TYPES.get(id)) : DataResult.error(() -> "Unknown item sub-predicate type: " + id),
            Type::id);

    private static <T extends Predicate<class_1799>> Type<T> register(String name, Codec<T> codec) {
        Type<T> type = new Type<>("minecraft:" + name, codec);
        TYPES.put(type.id(), type);
        return type;
    }

    public record Type<T extends Predicate<class_1799>>(String id, Codec<T> codec) {
    }
}
