// Stand-in for Minecraft's EntityArgumentType (class_2186): a player name, @a, @p or @s, resolved against the source's server players.
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

public class class_2186 implements ArgumentType<class_2186.Selector> {
    private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));
    private static final SimpleCommandExceptionType TOO_MANY = new SimpleCommandExceptionType(new LiteralMessage("Only one player is allowed, but the provided selector allows more than one"));
    private static final SimpleCommandExceptionType UNKNOWN_SELECTOR = new SimpleCommandExceptionType(new LiteralMessage("Unknown selector type"));

    private final boolean single;

    private class_2186(boolean single) {
        this.single = single;
    }

    public static class_2186 method_9305() {
        return new class_2186(true);
    }

    public static class_2186 method_9308() {
        return new class_2186(false);
    }

    @Override
    public Selector parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String text;
        if (reader.canRead() && reader.peek() == '@') {
            reader.skip();
            char type = reader.canRead() ? reader.read() : ' ';
            // Only @a, @p and @s are known here, with no bracketed filters; Minecraft also takes
            // @e and @r, bracketed filters and entity UUIDs.
            if (type != 'a' && type != 'p' && type != 's') {
                reader.setCursor(start);
                throw UNKNOWN_SELECTOR.createWithContext(reader);
            }
            text = "@" + type;
        } else {
            text = reader.readUnquotedString();
        }
        if (this.single && text.equals("@a")) {
            reader.setCursor(start);
            throw TOO_MANY.createWithContext(reader);
        }
        return new Selector(text);
    }

    public static Collection<class_3222> method_9312(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        List<class_3222> players = ctx.getArgument(name, Selector.class).resolve(ctx.getSource());
        if (players.isEmpty())
            throw NOT_FOUND.create();
        return players;
    }

    public static class_3222 method_9315(CommandContext<class_2168> ctx, String name) throws CommandSyntaxException {
        Collection<class_3222> players = method_9312(ctx, name);
        if (players.size() > 1)
            throw TOO_MANY.create();
        return players.iterator().next();
    }

    // The selector as typed: "@a", "@p", "@s" or a player name.
    public record Selector(String text) {
        /**
         * No permission check here; Minecraft rejects @ selectors from sources below permission
         * level 2.
         */
        public List<class_3222> resolve(class_2168 source) {
            List<class_3222> players = source.getServer().getPlayers();
            class_243 pos = source.getPosition();
            return switch (this.text) {
                case "@a" -> List.copyOf(players);
                case "@s" -> source.getPlayer() != null ? List.of(source.getPlayer()) : List.of();
                case "@p" -> players.stream().min(Comparator.comparingDouble(p -> square(p.method_23317() - pos.x)
                        + square(p.method_23318() - pos.y) + square(p.method_23321() - pos.z))).map(List::of).orElse(List.of());
                default -> players.stream().filter(p -> p.method_7334().getName().equalsIgnoreCase(this.text)).toList();
            };
        }

        private static double square(double d) {
            return d * d;
        }
    }
}
