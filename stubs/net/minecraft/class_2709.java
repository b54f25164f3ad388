// Stand-in for Minecraft's PositionFlag (class_2709): which parts of a teleport are relative to the entity's current ones.
package net.minecraft;

import java.util.EnumSet;
import java.util.Set;

public enum class_2709 {
    Y_ROT, X_ROT, DELTA_X, DELTA_Y, DELTA_Z, ROTATE_DELTA;

    public static final Set<class_2709> field_40711 = Set.of(Y_ROT, X_ROT);
    public static final Set<class_2709> field_54094 = Set.of(DELTA_X, DELTA_Y, DELTA_Z, ROTATE_DELTA);

    @SafeVarargs
    public static Set<class_2709> method_63641(Set<class_2709>... sets) {
        Set<class_2709> combined = EnumSet.noneOf(class_2709.class);
        for(Set<class_2709> set : sets) combined.addAll(set);
        return combined;
    }
}
