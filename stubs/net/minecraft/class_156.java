// Stand-in for Minecraft's Util (class_156): translation keys from ids and a list shuffle.
package net.minecraft;

import java.util.Collections;
import java.util.List;

public class class_156 {
    public static String method_646(String type, class_2960 id) {
        return type + "." + id.method_12836() + "." + id.method_12832().replace('/', '.');
    }

    public static <T> void method_43028(List<T> list, class_5819 random) {
        for (int i = list.size() - 1; i > 0; i--)
            Collections.swap(list, i, random.method_43048(i + 1));
    }
}
