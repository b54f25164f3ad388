// Stand-in for Minecraft's OrderedText (class_5481): one wrapped line of text, kept as its string.
package net.minecraft;

public interface class_5481 {
    String getString();

    static class_5481 of(String string) {
        return () -> string;
    }
}
