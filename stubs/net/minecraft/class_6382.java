// Stand-in for Minecraft's NarrationMessageBuilder (class_6382): collects the parts a narrator would read.
package net.minecraft;

public interface class_6382 {
    void method_37034(class_6381 part, class_2561 text);
}
