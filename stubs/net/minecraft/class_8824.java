// Stand-in for Minecraft's TextCodecs (class_8824): Text as a string (plain literal) or a map with text/translate/with/color/extra.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import com.mojang.serialization.MapLike;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps only literal and translatable text with a color and siblings, while the game's codec also
 * carries the rest of the style, such as bold and click or hover events, and other content kinds
 * such as keybinds and scores.
 */
public class class_8824 {
    public static final Codec<class_2561> field_46597 = new Codec<>() {
        @Override
        public <T> DataResult<T> encode(class_2561 input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(write((class_5250) input, ops));
        }

        @Override
        public <T> DataResult<Pair<class_2561, T>> decode(DynamicOps<T> ops, T input) {
            try {
                return DataResult.success(Pair.of(read(ops, input), ops.empty()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a text component: " + e.getMessage());
            }
        }
    };

    // The text as its JSON string.
    public static final class_9139<class_9129, class_2561> field_49668 = class_9139.method_56437(
            (buf, text) -> class_9135.field_48554.encode(buf, field_46597.encodeStart(JsonOps.INSTANCE, text).getOrThrow().toString()),
            buf -> fromJson(JsonParser.parseString(class_9135.field_48554.decode(buf))));
    /**
     * The same codec as the one above, while in the game both text packet codecs write the text as
     * NBT rather than as a JSON string.
     */
    public static final class_9139<class_9129, class_2561> field_49666 = field_49668;

    public static class_2561 fromJson(JsonElement json) {
        return field_46597.parse(JsonOps.INSTANCE, json).getOrThrow();
    }

    private static <T> T write(class_5250 text, DynamicOps<T> ops) {
        if (text.literal != null && text.siblings.isEmpty() && text.color == null)
            return ops.createString(text.literal);
        Map<T, T> map = new LinkedHashMap<>();
        if (text.literal != null) {
            map.put(ops.createString("text"), ops.createString(text.literal));
        } else {
            map.put(ops.createString("translate"), ops.createString(text.key));
            if (text.args.length > 0) {
                List<T> args = new ArrayList<>();
                for (Object arg : text.args)
                    args.add(arg instanceof class_2561 t ? write((class_5250) t, ops) : arg instanceof Number n ? ops.createNumeric(n) : ops.createString(String.valueOf(arg)));
                map.put(ops.createString("with"), ops.createList(args.stream()));
            }
        }
        if (text.color != null)
            map.put(ops.createString("color"), ops.createString(String.format("#%06X", text.color & 0xFFFFFF)));
        if (!text.siblings.isEmpty())
            map.put(ops.createString("extra"), ops.createList(text.siblings.stream().map(s -> write((class_5250) s, ops))));
        return ops.createMap(map);
    }

    private static <T> class_5250 read(DynamicOps<T> ops, T input) {
        DataResult<String> string = ops.getStringValue(input);
        if (string.result().isPresent())
            return class_2561.method_43470(string.result().get());
        DataResult<java.util.stream.Stream<T>> list = ops.getStream(input);
        if (list.result().isPresent()) {
            List<T> parts = list.result().get().toList();
            class_5250 first = read(ops, parts.getFirst());
            parts.stream().skip(1).forEach(p -> first.method_10852(read(ops, p)));
            return first;
        }
        MapLike<T> map = ops.getMap(input).getOrThrow();
        class_5250 text;
        if (map.get("translate") != null) {
            List<Object> args = new ArrayList<>();
            if (map.get("with") != null)
                ops.getStream(map.get("with")).getOrThrow().forEach(arg -> args.add(ops.getNumberValue(arg).result().<Object>map(n -> n).orElseGet(() -> read(ops, arg))));
            text = class_2561.method_43469(ops.getStringValue(map.get("translate")).getOrThrow(), args.toArray());
        } else {
            text = class_2561.method_43470(map.get("text") != null ? ops.getStringValue(map.get("text")).getOrThrow() : "");
        }
        if (map.get("color") != null) {
            T color = map.get("color");
            text.method_54663(ops.getNumberValue(color).result().map(Number::intValue)
                    .orElseGet(() -> parseColor(ops.getStringValue(color).getOrThrow())));
        }
        if (map.get("extra") != null)
            ops.getStream(map.get("extra")).getOrThrow().forEach(e -> text.method_10852(read(ops, e)));
        return text;
    }

    private static int parseColor(String color) {
        return color.startsWith("#") ? Integer.parseInt(color.substring(1), 16) : switch (color) {
            case "black" -> 0x000000; case "dark_blue" -> 0x0000AA; case "dark_green" -> 0x00AA00; case "dark_aqua" -> 0x00AAAA;
            case "dark_red" -> 0xAA0000; case "dark_purple" -> 0xAA00AA; case "gold" -> 0xFFAA00; case "gray" -> 0xAAAAAA;
            case "dark_gray" -> 0x555555; case "blue" -> 0x5555FF; case "green" -> 0x55FF55; case "aqua" -> 0x55FFFF;
            case "red" -> 0xFF5555; case "light_purple" -> 0xFF55FF; case "yellow" -> 0xFFFF55; case "white" -> 0xFFFFFF;
            default -> throw new IllegalArgumentException("Unknown color: " + color);
        };
    }
}
