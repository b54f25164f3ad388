// Stand-in for Minecraft's SoundManager (class_1144): keeps the sounds it was asked to play, in order; nothing is heard.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1144 {
    private final List<class_1113> played = new ArrayList<>();

    public void method_4873(class_1113 sound) {
        this.played.add(sound);
    }
}
