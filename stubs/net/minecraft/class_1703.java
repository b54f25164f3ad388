// Stand-in for Minecraft's ScreenHandler (class_1703): the slots of an open screen (syncing them to a client is not modelled).
package net.minecraft;

public abstract class class_1703 {
    public void method_7623() {
        // No listeners to send slot changes to.
    }

    public void method_7609(class_1263 inventory) {
        this.method_7623();
    }
}
