// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armor slots (36-39) and the offhand (40).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class class_1661 implements class_1263 {
    static final int OFF_HAND_SLOT = 40;
    private final List<class_1799> stacks = new ArrayList<>(Collections.nCopies(41, class_1799.field_8037));
    int selectedSlot;

    public int method_67532() {
        return this.selectedSlot;
    }

    @Override
    public int method_5439() {
        return this.stacks.size();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return slot >= 0 && slot < this.stacks.size() ? this.stacks.get(slot) : class_1799.field_8037;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        if(slot >= 0 && slot < this.stacks.size()) this.stacks.set(slot, stack);
    }

    // Removes up to maxCount matching items (all of them when maxCount is negative) from this inventory and the crafting grid.
    public int method_29280(Predicate<class_1799> shouldRemove, int maxCount, class_1263 craftingInventory) {
        // A maxCount of 0 removes and counts nothing here, unlike Minecraft, which then counts the
        // matching items without removing them. The stack held on the cursor is not searched here,
        // though Minecraft searches it too.
        int removed = removeFrom(this, shouldRemove, maxCount, 0);
        return removeFrom(craftingInventory, shouldRemove, maxCount, removed);
    }

    private static int removeFrom(class_1263 inventory, Predicate<class_1799> shouldRemove, int maxCount, int removed) {
        for(int slot = 0; slot < inventory.method_5439(); slot++) {
            class_1799 stack = inventory.method_5438(slot);
            if(stack.method_7960() || !shouldRemove.test(stack)) continue;
            int count = maxCount < 0 ? stack.method_7947() : Math.min(stack.method_7947(), maxCount - removed);
            stack.method_7939(stack.method_7947() - count);
            if(stack.method_7960()) inventory.method_5447(slot, class_1799.field_8037);
            removed += count;
            if(maxCount >= 0 && removed >= maxCount) break;
        }
        return removed;
    }
}
