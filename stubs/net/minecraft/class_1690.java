// Stand-in for Minecraft's BoatEntity (class_1690): a boat; its riders are its passengers.
package net.minecraft;

public class class_1690 extends class_1297 {
    public class_1690(class_1937 world) {
        super(class_1299.OAK_BOAT, world);
    }
}
