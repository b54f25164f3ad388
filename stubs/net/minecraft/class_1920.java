// Stand-in for Minecraft's BlockRenderView (class_1920): read access to sky visibility and light levels.
package net.minecraft;

public interface class_1920 {
    boolean method_8311(class_2338 pos);

    int method_8314(class_1944 type, class_2338 pos);
}
