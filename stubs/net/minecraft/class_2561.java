// Stand-in for Minecraft's Text (class_2561): a literal or a translation key with arguments, plus siblings and a colour.
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
    // The literal, or the key followed by its arguments, then the siblings.
    @Override
    String getString();

    static class_5250 method_43470(String literal) {
        return new class_5250(literal, null, new Object[0]);
    }

    static class_5250 method_43471(String key) {
        return new class_5250(null, key, new Object[0]);
    }

    static class_5250 method_43469(String key, Object... args) {
        return new class_5250(null, key, args);
    }

    static class_5250 method_43473() {
        return new class_5250("", null, new Object[0]);
    }
}
