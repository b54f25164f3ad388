// Stand-in for a leaves block kind added after 1.21.3 (class_10716): BlockColorLoader tints every instance with the foliage colour.
package net.minecraft;

public class class_10716 extends class_2248 {
    public class_10716(int luminance, boolean opaque, boolean collidable, class_3611 fluid) {
        super(luminance, opaque, collidable, fluid);
    }
}
