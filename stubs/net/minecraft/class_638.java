// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of the world and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 extends class_1937 {
    private final List<class_742> players = new ArrayList<>();

    public class_638() {
        super(true);
    }

    public List<class_742> method_18456() {
        return this.players;
    }
}
