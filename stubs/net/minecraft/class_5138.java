// Stand-in for Minecraft's StructureAccessor (class_5138): keeps the structures placed in the world and finds the one at a position.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_5138 {
    private final List<class_3449> starts = new ArrayList<>();

    public void place(class_3449 start) {
        this.starts.add(start);
    }

    // Structures have no types here, so the predicate has nothing to choose between.
    public class_3449 method_41413(class_2338 pos, Predicate<Object> predicate) {
        for (class_3449 start : this.starts) {
            if (start.contains(pos)) {
                return start;
            }
        }
        return class_3449.EMPTY;
    }
}
