// Stand-in for Minecraft's Random (class_5819): a java.util.Random behind it.
package net.minecraft;

import java.util.Random;

public class class_5819 {
    private final Random random;

    public class_5819() {
        this.random = new Random();
    }

    public int method_43048(int bound) {
        return this.random.nextInt(bound);
    }
}
