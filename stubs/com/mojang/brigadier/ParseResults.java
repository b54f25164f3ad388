// Replacement for brigadier's ParseResults: a parsed line, ready to run, or the error that stopped its parsing.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record ParseResults<S>(CommandContext<S> getContext, CommandSyntaxException getException) {
}
