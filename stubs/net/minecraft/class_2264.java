// Stand-in for Minecraft's ColumnPosArgumentType (class_2264): "x z", each absolute or ~-relative to the source's position.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2264 implements ArgumentType<class_2264.Coordinates> {
    private static final SimpleCommandExceptionType INCOMPLETE = new SimpleCommandExceptionType(new LiteralMessage("Incomplete (expected 2 coordinates)"));

    public static class_2264 method_9701() {
        return new class_2264();
    }

    @Override
    public Coordinates parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        // An empty argument fails here with the reader's integer error; Minecraft reports the
        // incomplete-coordinates error for it instead.
        Coordinate x = Coordinate.parse(reader);
        if (!reader.canRead() || reader.peek() != ' ') {
            reader.setCursor(start);
            throw INCOMPLETE.createWithContext(reader);
        }
        reader.skip();
        return new Coordinates(x, Coordinate.parse(reader));
    }

    public static class_2265 method_9702(CommandContext<class_2168> ctx, String name) {
        Coordinates coordinates = ctx.getArgument(name, Coordinates.class);
        class_243 pos = ctx.getSource().getPosition();
        return new class_2265(coordinates.x().resolve(pos.x), coordinates.z().resolve(pos.z));
    }

    public record Coordinates(Coordinate x, Coordinate z) {
    }

    public record Coordinate(boolean relative, double value) {
        static Coordinate parse(StringReader reader) throws CommandSyntaxException {
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                return new Coordinate(true, reader.canRead() && reader.peek() != ' ' ? reader.readDouble() : 0);
            }
            return new Coordinate(false, reader.readInt());
        }

        int resolve(double origin) {
            return (int) Math.floor(this.relative ? origin + this.value : this.value);
        }
    }
}
