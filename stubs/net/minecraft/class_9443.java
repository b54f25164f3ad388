// Stand-in for Minecraft's MapDecorationsAtlasManager (class_9443): the atlas of map decoration sprites.
package net.minecraft;

public class class_9443 extends class_4075 {
    public class_9443() {
        super(class_2960.method_60655("minecraft", "textures/atlas/map_decorations.png"));
    }
}
