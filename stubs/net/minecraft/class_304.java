// Stand-in for Minecraft's KeyBinding (class_304): a named key with a key code and a count of presses not yet handled.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final int keyCode;
    private int timesPressed;

    public class_304(String translationKey, int keyCode) {
        this.translationKey = translationKey;
        this.keyCode = keyCode;
    }

    public boolean method_1436() {
        if (this.timesPressed == 0) {
            return false;
        }
        this.timesPressed--;
        return true;
    }

    public boolean method_1417(int keyCode, int scanCode) {
        return keyCode == this.keyCode;
    }

    public class_2561 method_16007() {
        return class_2561.method_43471(this.translationKey);
    }
}
