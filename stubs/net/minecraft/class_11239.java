// Stand-in for Minecraft's special GUI element renderer (class_11239): draws one kind of class_11256 state (a 3D model in the GUI) into its vertex consumers.
package net.minecraft;

public abstract class class_11239<T extends class_11256> {
    protected final class_4597.class_4598 field_59933;

    protected class_11239(class_4597.class_4598 vertexConsumers) {
        this.field_59933 = vertexConsumers;
    }

    public abstract Class<T> method_70903();

    protected abstract void method_70905(T state, class_4587 matrices);

    protected abstract String method_70906();

    /** Draws one state (of this renderer's class) with a fresh matrix stack. */
    public void render(class_11256 state) {
        method_70905(method_70903().cast(state), new class_4587());
    }
}
