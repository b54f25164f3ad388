// Stand-in for Minecraft's ScreenRect (class_8030): a rectangle on the screen, comp_1196 being its width.
package net.minecraft;

public record class_8030(int x, int y, int comp_1196, int height) {

    public int method_49618() {
        return this.y;
    }

    public int method_49619() {
        return this.y + this.height;
    }

    public int method_48254(class_8027 axis) {
        return axis == class_8027.field_41822 ? this.x + this.comp_1196 / 2 : this.y + this.height / 2;
    }
}
