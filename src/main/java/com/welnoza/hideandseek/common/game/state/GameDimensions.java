/*
 * Describes a square play area by its corner block coordinates and width, with matching biome and
 * chunk values derived once at construction. Both codecs store only x, z and width. The
 * three-argument constructor recomputes every other field on decode, so the derived values always
 * match the block bounds.
 */
package com.welnoza.hideandseek.common.game.state;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1923;
import net.minecraft.class_2540;
import net.minecraft.class_4076;
import net.minecraft.class_5742;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import org.joml.Vector2d;

public record GameDimensions(int x1, int z1, int x2, int z2, int width, int biomeX1, int biomeZ1, int biomeX2, int biomeZ2, int biomeWidth, int chunkX1, int chunkZ1, int chunkX2, int chunkZ2, int chunkWidth) {
    public static final Codec<GameDimensions> CODEC = RecordCodecBuilder.create(
        instance -> instance
                .group(
                        Codec.INT.fieldOf("x").forGetter(GameDimensions::x1),
                        Codec.INT.fieldOf("z").forGetter(GameDimensions::z1),
                        Codec.INT.fieldOf("width").forGetter(GameDimensions::width)
                ).apply(instance, GameDimensions::new)
    );
    public static final class_9139<class_2540, GameDimensions> PACKET_CODEC = class_9139.method_56436(
            class_9135.field_48550,
            GameDimensions::x1,
            class_9135.field_48550,
            GameDimensions::z1,
            class_9135.field_48550,
            GameDimensions::width,
            GameDimensions::new
    );
    public GameDimensions(int x, int z, int width){
        // The opposite corner is the start plus the width on both axes, so x=0 with width=16 gives
        // x1=0 and x2=16. Each biome field passes the matching block value through one helper, and
        // each chunk field through another.
        this(x, z, x + width, z + width, width, class_5742.method_33100(x), class_5742.method_33100(z), class_5742.method_33100(x + width), class_5742.method_33100(z + width), class_5742.method_33100(width), class_4076.method_18675(x), class_4076.method_18675(z), class_4076.method_18675(x + width), class_4076.method_18675(z + width), class_4076.method_18675(width));
    }
    public boolean containsBlock(int x, int z) {
        // Bounds are inclusive at both ends. With x1=0 and x2=16, both 0 and 16 count as inside,
        // so the area spans width+1 blocks.
        return x1 <= x && x2 >= x && z1 <= z && z2 >= z;
    }
    public class_1923 getOriginChunkPos(){
        return new class_1923(chunkX1, chunkZ1);
    }
    public Vector2d getBlockCenter(){
        // Computes a floating-point midpoint that is not truncated, so bounds 0 and 16 give 8.0
        // and bounds 0 and 15 give 7.5.
        return new Vector2d((x1 + x2) / 2D, (z1 + z2) / 2D);
    }
}
