// Stand-in for Minecraft's VertexConsumerProvider (class_4597): gives a vertex consumer per render layer; nothing is drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    // Stand-in for VertexConsumerProvider.Immediate: remembers the layers asked for until draw.
    class class_4598 implements class_4597 {
        private final List<class_1921> pending = new ArrayList<>();

        @Override
        public class_4588 getBuffer(class_1921 layer) {
            this.pending.add(layer);
            return class_4588.NONE;
        }

        public void method_22993() {
            this.pending.clear();
        }
    }
}
