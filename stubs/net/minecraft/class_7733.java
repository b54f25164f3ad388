// Stand-in for Minecraft's RegistryEntryReferenceArgumentType (class_7733): a namespace:path id looked up in one registry.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_7733<T> implements ArgumentType<class_6880.class_6883<T>> {
    private static final DynamicCommandExceptionType NOT_FOUND = new DynamicCommandExceptionType(id -> new LiteralMessage("Unknown element: " + id));
    private static final DynamicCommandExceptionType INVALID_TYPE = new DynamicCommandExceptionType(id -> new LiteralMessage("Element is of the wrong type: " + id));

    private final class_7157 registryAccess;
    private final class_5321<? extends class_2378<T>> registryKey;

    private class_7733(class_7157 registryAccess, class_5321<? extends class_2378<T>> registryKey) {
        this.registryAccess = registryAccess;
        this.registryKey = registryKey;
    }

    public static <T> class_7733<T> method_45603(class_7157 registryAccess, class_5321<? extends class_2378<T>> registryKey) {
        return new class_7733<>(registryAccess, registryKey);
    }

    @SuppressWarnings("unchecked")
    public static <T> class_6880.class_6883<T> method_45602(CommandContext<class_2168> ctx, String name, class_5321<? extends class_2378<T>> registryKey) throws CommandSyntaxException {
        class_6880.class_6883<T> entry = ctx.getArgument(name, class_6880.class_6883.class);
        if (!entry.registryKey().method_41185().equals(registryKey.method_29177()))
            throw INVALID_TYPE.create(entry.registryKey().method_29177());
        return entry;
    }

    @Override
    public class_6880.class_6883<T> parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        while (reader.canRead() && isIdChar(reader.peek()))
            reader.skip();
        String id = reader.getString().substring(start, reader.getCursor());
        // A missing registry is reported here as an unknown element; Minecraft's argument type
        // looks the registry up when it is built and throws there.
        class_2378<T> registry = this.registryAccess.<T>getOptional(this.registryKey).orElse(null);
        if (registry == null || id.isEmpty() || registry.getEntry(class_2960.method_60654(id)).isEmpty()) {
            reader.setCursor(start);
            throw NOT_FOUND.createWithContext(reader, id);
        }
        return registry.getEntry(class_2960.method_60654(id)).get();
    }

    private static boolean isIdChar(char c) {
        return c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || c == '_' || c == '-' || c == '.' || c == ':' || c == '/';
    }
}
