// Stand-in for Minecraft's StructureAccessor (class_5138): finds the structure at a position; the flat world has none.
package net.minecraft;

import java.util.function.Predicate;

public class class_5138 {
    public class_3449 method_41413(class_2338 pos, Predicate<Object> predicate) {
        return class_3449.EMPTY;
    }
}
