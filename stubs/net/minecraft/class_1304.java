// Stand-in for Minecraft's EquipmentSlot (class_1304): the armor slots src names, with their index among the armor slots.
package net.minecraft;

public enum class_1304 {
    field_6166(0),
    field_6172(1),
    field_6174(2);

    private final int entityId;

    class_1304(int entityId) {
        this.entityId = entityId;
    }

    // The inventory slot id: the armor slots follow the given offset (36 in the player inventory).
    public int method_32320(int offset) {
        return offset + this.entityId;
    }
}
