// Stand-in for Minecraft's ColumnPos (class_2265): an x/z block column.
package net.minecraft;

public record class_2265(int comp_638, int comp_639) {
    public class_1923 method_34873() {
        return new class_1923(this.comp_638 >> 4, this.comp_639 >> 4);
    }
}
