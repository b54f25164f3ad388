// Stand-in for Minecraft's Fluid (class_3611): empty, water or lava, with the fluid tags it is in.
package net.minecraft;

import java.util.Set;

public class class_3611 {
    static final class_3611 EMPTY = new class_3611(Set.of());
    static final class_3611 WATER = new class_3611(Set.of(class_3486.field_15517));
    static final class_3611 LAVA = new class_3611(Set.of(class_3486.field_15518));

    private final Set<class_6862<class_3611>> tags;
    private final class_3610 defaultState = new class_3610(this);

    private class_3611(Set<class_6862<class_3611>> tags) {
        this.tags = tags;
    }

    boolean isIn(class_6862<class_3611> tag) {
        return this.tags.contains(tag);
    }

    class_3610 defaultState() {
        return this.defaultState;
    }
}
