// Stand-in for Minecraft's MutableText (class_5250): the one Text kind, with plain fields for content, siblings and colour.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class class_5250 implements class_2561 {
    public final String literal;
    public final String key;
    public final Object[] args;
    public final List<class_2561> siblings = new ArrayList<>();
    public Integer color;

    public class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_10852(class_2561 text) {
        this.siblings.add(text);
        return this;
    }

    public class_5250 method_54663(int color) {
        this.color = color;
        return this;
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (this.literal != null) {
            sb.append(this.literal);
        } else {
            // A translatable text reads as its key plus args in parentheses, unlike Minecraft,
            // which looks the key up and, with no translation, shows only the key.
            sb.append(this.key);
            if (this.args.length > 0) {
                sb.append('(');
                for (int i = 0; i < this.args.length; i++) {
                    Object arg = this.args[i];
                    sb.append(i > 0 ? ", " : "").append(arg instanceof class_2561 text ? text.getString() : String.valueOf(arg));
                }
                sb.append(')');
            }
        }
        for (class_2561 sibling : this.siblings)
            sb.append(sibling.getString());
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_5250 t && Objects.equals(t.literal, this.literal) && Objects.equals(t.key, this.key)
                && Arrays.equals(t.args, this.args) && t.siblings.equals(this.siblings) && Objects.equals(t.color, this.color);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.literal, this.key, Arrays.hashCode(this.args), this.siblings, this.color);
    }

    @Override
    public String toString() {
        return this.getString();
    }
}
