// Stand-in for Minecraft's TimeArgumentType (class_2245): a duration in ticks, with an optional t, s (20) or d (24000) suffix.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2245 implements ArgumentType<Integer> {
    private static final SimpleCommandExceptionType INVALID_UNIT = new SimpleCommandExceptionType(new LiteralMessage("Invalid unit"));
    private static final SimpleCommandExceptionType NEGATIVE = new SimpleCommandExceptionType(new LiteralMessage("Tick count must not be less than 0"));

    public static class_2245 method_9489() {
        return new class_2245();
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        float amount = reader.readFloat();
        int unit = 1;
        if (reader.canRead() && reader.peek() != ' ') {
            // Takes a single character as the unit; Minecraft reads the whole following word, so
            // 5sx fails there as an invalid unit.
            unit = switch (reader.read()) {
                case 't' -> 1;
                case 's' -> 20;
                case 'd' -> 24000;
                default -> {
                    reader.setCursor(start);
                    throw INVALID_UNIT.createWithContext(reader);
                }
            };
        }
        int ticks = Math.round(amount * unit);
        if (ticks < 0) {
            reader.setCursor(start);
            throw NEGATIVE.createWithContext(reader);
        }
        return ticks;
    }
}
