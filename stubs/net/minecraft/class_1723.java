// Stand-in for Minecraft's PlayerScreenHandler (class_1723): the player's own screen with its 2x2 crafting grid.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1723 extends class_1703 {
    /**
     * Changing a slot here updates no crafting result, unlike Minecraft, where the screen handler
     * refreshes the output slot.
     */
    private final class_8566 craftingInput = new class_8566() {
        private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(4, class_1799.field_8037));

        @Override
        public int method_5439() {
            return this.stacks.size();
        }

        @Override
        public class_1799 method_5438(int slot) {
            return this.stacks.get(slot);
        }

        @Override
        public void method_5447(int slot, class_1799 stack) {
            this.stacks.set(slot, stack);
        }
    };

    public class_8566 method_29281() {
        return this.craftingInput;
    }
}
