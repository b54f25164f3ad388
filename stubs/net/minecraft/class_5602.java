// Stand-in for Minecraft's EntityModelLayers (class_5602): the model layers the mod uses.
package net.minecraft;

public class class_5602 {
    public static final class_5601 field_27578 = new class_5601(class_2960.method_60655("minecraft", "player_head"), "main");
}
