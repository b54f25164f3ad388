// Stand-in for Minecraft's TextArgumentType (class_2178): a JSON string, object or array (or a bare word), parsed with Gson into Text.
package net.minecraft;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

public class class_2178 implements ArgumentType<class_2561> {
    private static final DynamicCommandExceptionType INVALID = new DynamicCommandExceptionType(e -> new LiteralMessage("Invalid chat component: " + e));

    public static class_2178 method_9281(class_7157 registryAccess) {
        return new class_2178();
    }

    /**
     * Returns the parsed text as it is; Minecraft's getter also resolves selector, score and NBT
     * parts against the command source.
     */
    public static class_2561 method_67414(CommandContext<class_2168> ctx, String name) {
        return ctx.getArgument(name, class_2561.class);
    }

    @Override
    public class_2561 parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (!reader.canRead() || "\"{[".indexOf(reader.peek()) < 0)
            return class_2561.method_43470(reader.readUnquotedString());
        int end = jsonEnd(reader.getString(), start);
        try {
            class_2561 text = class_8824.fromJson(JsonParser.parseString(reader.getString().substring(start, end)));
            reader.setCursor(end);
            return text;
        } catch (JsonParseException | IllegalStateException e) {
            throw INVALID.createWithContext(reader, e.getMessage());
        }
    }

    // The index just past the JSON value starting at start: a string, or balanced brackets outside strings.
    private static int jsonEnd(String s, int start) {
        int depth = 0;
        boolean inString = false;
        for (int i = start; i < s.length(); i++) {
            char c = s.charAt(i);
            if (inString) {
                if (c == '\\') {
                    i++;
                } else if (c == '"') {
                    inString = false;
                    if (depth == 0)
                        return i + 1;
                }
            } else if (c == '"') {
                inString = true;
            } else if (c == '{' || c == '[') {
                depth++;
            } else if ((c == '}' || c == ']') && --depth == 0) {
                return i + 1;
            }
        }
        return s.length();
    }
}
