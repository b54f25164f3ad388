// Stand-in for Minecraft's ClientWorld (class_638): the client's copy of the world and the players in it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class class_638 extends class_1937 {
    private final List<class_742> players = new ArrayList<>();
    // Set by the start: the server world whose blocks and biomes this copy reads, standing in for the chunk data the server sends.
    @Nullable public class_1937 source;

    public class_638() {
        super(true);
    }

    public List<class_742> method_18456() {
        return this.players;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return this.source == null ? super.method_8320(pos) : this.source.method_8320(pos);
    }

    @Override
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        return this.source == null ? super.method_8624(type, x, z) : this.source.method_8624(type, x, z);
    }

    @Override
    public class_6880<class_1959> method_23753(class_2338 pos) {
        return this.source == null ? super.method_23753(pos) : this.source.method_23753(pos);
    }
}
