// Replacement for brigadier's CommandDispatcher: builds the command tree, parses and runs a line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    // Walks the tree word by word: at each node the first usable child (literals before arguments) that reads its part wins.
    public ParseResults<S> parse(String command, S source) {
        StringReader reader = new StringReader(command);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;
        try {
            while (reader.canRead()) {
                if (node != root) {
                    if (reader.peek() != ' ') throw error("Expected whitespace to end one argument, but found trailing data", reader);
                    reader.skip();
                }
                node = parseChild(node, reader, arguments, source);
            }
            // This stub fails here, inside ParseResults, for a line whose last node has no
            // command; brigadier raises that error only from execute.
            if (node.getCommand() == null) throw error("Unknown or incomplete command, see below for error", reader);
        } catch (CommandSyntaxException e) {
            return new ParseResults<>(null, e);
        }
        return new ParseResults<>(new CommandContext<>(source, arguments, node.getCommand()), null);
    }

    private CommandNode<S> parseChild(CommandNode<S> node, StringReader reader, Map<String, Object> arguments, S source) throws CommandSyntaxException {
        int start = reader.getCursor();
        List<CommandNode<S>> children = new ArrayList<>();
        node.getChildren().stream().filter(c -> c instanceof LiteralCommandNode).forEach(children::add);
        node.getChildren().stream().filter(c -> !(c instanceof LiteralCommandNode)).forEach(children::add);
        List<CommandSyntaxException> errors = new ArrayList<>();
        // Brigadier tries every relevant child and keeps the best parse; this stub stops at the
        // first child that parses, never retrying a sibling when later words fail.
        for (CommandNode<S> child : children) {
            if (!child.canUse(source)) continue;
            try {
                child.parse(reader, arguments);
                if (reader.canRead() && reader.peek() != ' ') throw error("Expected whitespace to end one argument, but found trailing data", reader);
                return child;
            } catch (CommandSyntaxException e) {
                errors.add(e);
                arguments.remove(child.getName());
                reader.setCursor(start);
            }
        }
        if (errors.size() == 1 && node != root) throw errors.get(0);
        throw error(node == root ? "Unknown command" : "Incorrect argument for command", reader);
    }

    private static CommandSyntaxException error(String message, StringReader reader) {
        return new SimpleCommandExceptionType(new LiteralMessage(message)).createWithContext(reader);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.getException() != null) throw parse.getException();
        CommandContext<S> context = parse.getContext();
        return context.getCommand().run(context);
    }

    public int execute(String command, S source) throws CommandSyntaxException {
        return execute(parse(command, source));
    }
}
