/*
 * Tracks which cells of a 16 by 16 grid are marked, either as a shared Constant where every cell
 * has one value or as a Defined bit set where cell (x, z) is bit x * 16 + z. Every mark method
 * returns the marking to keep from then on. A Constant that must change turns into a new Defined,
 * and a Defined returns a Constant when all bits match the value just written. Defined changes its
 * own bit set in place, so callers must store the returned value in place of the old reference.
 * CODEC and PACKET_CODEC encode either form through an Either: Constant as a boolean, Defined as
 * its bit set.
 */
package com.welnoza.hideandseek.common.game.marking;

import com.mojang.datafixers.util.Either;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.BitSet;
import java.util.function.Function;

import net.minecraft.class_2540;
import net.minecraft.class_3532;
import net.minecraft.class_5699;
import net.minecraft.class_5742;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public sealed interface ChunkMarking permits ChunkMarking.Constant, ChunkMarking.Defined {
    /**
     * Decoding goes through constant(), so a decoded true or false always gives the shared MARKED
     * or UNMARKED instance and never a new object.
     */
    Codec<Constant> CONSTANT_CODEC = Codec.BOOL.xmap(ChunkMarking::constant, Constant::getValue);
    class_9139<ByteBuf, Constant> CONSTANT_PACKET_CODEC = class_9135.field_48547.method_56432(ChunkMarking::constant, Constant::getValue);

    /**
     * Defined is stored as its BitSet, and the Defined constructor throws while decoding if the
     * set holds a bit above 255.
     */
    Codec<Defined> DEFINED_CODEC = class_5699.field_40724.xmap(Defined::new, Defined::values);
    /**
     * Both the writer and the reader pass 256 alongside the bit set.
     */
    class_9139<class_2540, Defined> DEFINED_PACKET_CODEC = class_9139.method_56437((buf, marking) -> {
        buf.method_46252(marking.values, 256);
    }, buf -> new Defined(buf.method_46254(256)));


    /**
     * Decoding tries the Constant form first and then Defined; map folds whichever side matched
     * into ChunkMarking, and toEither picks the codec used when encoding.
     */
    Codec<ChunkMarking> CODEC = Codec.either(CONSTANT_CODEC, DEFINED_CODEC).xmap(ChunkMarking::map, ChunkMarking::toEither);
    class_9139<class_2540, ChunkMarking> PACKET_CODEC = class_9135.method_57995(CONSTANT_PACKET_CODEC, DEFINED_PACKET_CODEC).method_56432(ChunkMarking::map, ChunkMarking::toEither);

    /**
     * Both sides already are ChunkMarking, so identity on each side is enough to reach the common
     * type.
     */
    private static ChunkMarking map(Either<Constant, Defined> either) {
        return either.map(Function.identity(), Function.identity());
    }

    static Constant constant(boolean value) {
        return value ? Constant.MARKED : Constant.UNMARKED;
    }

    /**
     * x and z are cell coordinates from 0 to 15; in Defined, (0, 16) would read the same bit as
     * (1, 0), because both give index 16.
     */
    boolean isMarked(int x, int z);

    boolean isBiomeSectionFullyMarked(int biomeX, int biomeZ);

    /**
     * Each mark variant returns the marking to store afterwards: this instance, a new Defined, or
     * a Constant.
     */
    ChunkMarking mark(int x, int z, boolean value);

    ChunkMarking mark(int x1, int z1, int x2, int z2, boolean value);

    /**
     * Marks cells whose squared distance from (x, z) is at most distance squared; the center may
     * lie outside the grid.
     */
    ChunkMarking mark(int x, int z, int distance, boolean value);

    ChunkMarking markInverted(int x, int z, int distance, boolean value);

    Either<Constant, Defined> toEither();

    final class Constant implements ChunkMarking {
        /**
         * The constructor is private, and constant() returns only these two instances.
         */
        public static final Constant MARKED = new Constant(true);
        public static final Constant UNMARKED = new Constant(false);

        private final boolean value;
        private Constant(boolean value) {
            this.value = value;
        }

        public boolean getValue() {
            return value;
        }

        @Override
        public boolean isMarked(int x, int z) {
            return value;
        }

        @Override
        public boolean isBiomeSectionFullyMarked(int biomeX, int biomeZ) {
            return value;
        }

        @Override
        public ChunkMarking mark(int x, int z, boolean value) {
            // Writing the value every cell already has changes nothing, so the shared instance is
            // returned; otherwise a Defined filled with this value takes the change.
            if(value == this.value) return this;
            var defined = new Defined(this.value);
            return defined.mark(x, z, value);
        }

        @Override
        public ChunkMarking mark(int x1, int z1, int x2, int z2, boolean value) {
            if(value == this.value) return this;
            var defined = new Defined(this.value);
            return defined.mark(x1, z1, x2, z2, value);
        }

        @Override
        public ChunkMarking mark(int x, int z, int distance, boolean value) {
            if(value == this.value) return this;
            // The circle test runs on the new Defined, so a circle that covers the whole grid
            // still ends up as constant(value).
            var defined = new Defined(this.value);
            return defined.mark(x, z, distance, value);
        }

        @Override
        public ChunkMarking markInverted(int x, int z, int distance, boolean value) {
            // Defined.markInverted returns itself when no cell lies outside the circle, so this
            // path can yield a full Defined instead of a Constant.
            if(value == this.value) return this;
            var defined = new Defined(this.value);
            return defined.markInverted(x, z, distance, value);
        }

        @Override
        public Either<Constant, Defined> toEither() {
            return Either.left(this);
        }
    }

    /**
     * Cell (2, 5) is bit 2 * 16 + 5 = 37.
     */
    record Defined(BitSet values) implements ChunkMarking {
        public Defined {
            // BitSet.length() is one past the highest set bit, so only bits 0 to 255 may be set; a
            // set with bit 256 set has length 257 and is rejected.
            if (values.length() > 256) {
                throw new IllegalArgumentException("Defined chunk marking values has unexpected size (" + values.length() + "/256)");
            }
        }

        /**
         * Builds 256 bits all equal to value, which is the starting point Constant uses before its
         * first change.
         */
        public Defined(boolean value) {
            this(new BitSet(256));
            if(value) values.set(0, 256, true);
        }

        private static int clamp(int v) {
            return class_3532.method_15340(v, 0, 15);
        }

        /**
         * Checks only against the value just written: after writing false, an empty set becomes
         * UNMARKED; after writing true, a set with all 256 bits becomes MARKED; a mixed set stays
         * Defined.
         */
        private ChunkMarking simplify(boolean value) {
            if(!value && values.isEmpty()) return Constant.UNMARKED;
            if(value && values.cardinality() >= 256) return Constant.MARKED;
            return this;
        }

        @Override
        public boolean isMarked(int x, int z) {
            return values.get(x * 16 + z);
        }

        @Override
        public boolean isBiomeSectionFullyMarked(int biomeX, int biomeZ) {
            // Covers cells from method_33101(biome) to method_33101(biome + 1) - 1 inclusive on
            // each axis, and returns false at the first unmarked cell.
            int maxX = class_5742.method_33101(biomeX + 1) - 1;
            int maxZ = class_5742.method_33101(biomeZ + 1) - 1;
            for (int x = class_5742.method_33101(biomeX); x <= maxX; x++) {
                for (int z = class_5742.method_33101(biomeZ); z <= maxZ; z++) {
                    if(!isMarked(x, z)) return false;
                }
            }
            return true;
        }

        @Override
        public ChunkMarking mark(int x, int z, boolean value) {
            values.set(x * 16 + z, value);
            return simplify(value);
        }

        @Override
        public ChunkMarking mark(int x1, int z1, int x2, int z2, boolean value) {
            // If x1 > x2 or z1 > z2 after clamp, the loops run zero times and no bit changes.
            x1 = clamp(x1);
            z1 = clamp(z1);
            x2 = clamp(x2);
            z2 = clamp(z2);
            for (int x = x1; x <= x2; x++) {
                for (int z = z1; z <= z2; z++) {
                    values.set(x * 16 + z, value);
                }
            }
            return simplify(value);
        }

        @Override
        public ChunkMarking mark(int centerX, int centerZ, int distance, boolean value) {
            // Squared values avoid square roots; with center (8, 8) and distance 3, cell (10, 10)
            // gives 4 + 4 = 8 and (11, 8) gives 9, so both are marked, while (11, 9) gives 10 and
            // is not.
            final int sqDist = distance * distance;
            // A disc holding all four grid corners holds the whole square, so every cell would get
            // value and the matching Constant is returned without touching the bits.
            if(edgesInDistance(centerX, centerZ, sqDist)) return ChunkMarking.constant(value);
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    if (isInDistance(x, z, centerX, centerZ, sqDist)) {
                        values.set(x * 16 + z, value);
                    }
                }
            }
            return simplify(value);
        }

        @Override
        public ChunkMarking markInverted(int centerX, int centerZ, int distance, boolean value) {
            final int sqDist = distance * distance;
            // If all corners are inside, no cell is outside, so nothing changes and this is
            // returned as is.
            if(edgesInDistance(centerX, centerZ, sqDist)) return this;
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    if (!isInDistance(x, z, centerX, centerZ, sqDist)) {
                        values.set(x * 16 + z, value);
                    }
                }
            }
            return simplify(value);
        }

        private static boolean edgesInDistance(int centerX, int centerZ, int sqDist) {
            return isInDistance(0, 0, centerX, centerZ, sqDist)
                    && isInDistance(0, 15, centerX, centerZ, sqDist)
                    && isInDistance(15, 0, centerX, centerZ, sqDist)
                    && isInDistance(15, 15, centerX, centerZ, sqDist);
        }

        private static boolean isInDistance(int x, int z, int centerX, int centerZ, int sqDist) {
            int dx = x - centerX;
            int dz = z - centerZ;
            // Inclusive comparison, so a cell exactly at the radius counts as inside.
            return (dx * dx) + (dz * dz) <= sqDist;
        }

        @Override
        public Either<Constant, Defined> toEither() {
            return Either.right(this);
        }
    }
}
