// Stand-in for Minecraft's SoundManager (class_1144): nothing is heard.
package net.minecraft;

public class class_1144 {
    public void method_4873(class_1113 sound) {
    }
}
