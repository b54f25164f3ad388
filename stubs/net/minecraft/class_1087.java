// Stand-in for Minecraft's block state model (class_1087): here only its particle sprite.
package net.minecraft;

public interface class_1087 {
    class_1058 method_68511();
}
