package com.welnoza.hideandseek.common.game.marking;

public interface WorldMarkingContext {
    /**
     * Marks a range of blocks
     * @param x1 The global start x position
     * @param z1 The global start z position
     * @param x2 The global end x position
     * @param z2 The global end z position
     * @param value The value to set the blocks to
     */
    void mark(int x1, int z1, int x2, int z2, boolean value);

    /**
     * Marks a range of blocks around a center point with a radius
     * @param x The global x position
     * @param z The global z position
     * @param radius The distance from the center
     * @param value The value to set the blocks to
     */
    void mark(int x, int z, int radius, boolean value);

    /**
     * Marks all blocks <strong>outside</strong> the radius around the center
     * @param x The global x position
     * @param z The global z position
     * @param radius The distance from the center
     * @param value The value to set the blocks to
     */
    void markInverted(int x, int z, int radius, boolean value);
}
