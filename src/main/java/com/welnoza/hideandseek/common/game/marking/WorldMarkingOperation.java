/*
 * Describes one marking step as data, so it can be saved and replayed on any WorldMarkingContext.
 * CODEC picks the variant by a type key from ModRegistries.WORLD_MARKING_OPERATION, found through
 * each variant's getCodec(). init registers the rectangle and circle variants under those names,
 * so it has to run before these names can be decoded. apply passes each record's fields unchanged
 * to the matching context method.
 */
package com.welnoza.hideandseek.common.game.marking;

import com.welnoza.hideandseek.core.ModInit;
import com.welnoza.hideandseek.core.ModRegistries;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public interface WorldMarkingOperation {
    /**
     * The registry entries are the MapCodecs themselves, so Function.identity() turns a decoded
     * key into the codec for that variant's fields.
     */
    Codec<WorldMarkingOperation> CODEC = ModRegistries.WORLD_MARKING_OPERATION.method_39673().dispatchStable(WorldMarkingOperation::getCodec, Function.identity());

    static void init() {
        ModInit.REGISTRY.worldMarkingOperation("rectangle", Rectangle.CODEC);
        ModInit.REGISTRY.worldMarkingOperation("circle", Circle.CODEC);
    }

    MapCodec<? extends WorldMarkingOperation> getCodec();

    void apply(WorldMarkingContext ctx);

    /**
     * Corners are block coordinates, passed to the context exactly as stored.
     */
    record Rectangle(int x1, int z1, int x2, int z2, boolean value) implements WorldMarkingOperation {
        public static final MapCodec<Rectangle> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("x1").forGetter(Rectangle::x1),
            Codec.INT.fieldOf("z1").forGetter(Rectangle::z1),
            Codec.INT.fieldOf("x2").forGetter(Rectangle::x2),
            Codec.INT.fieldOf("z2").forGetter(Rectangle::z2),
            Codec.BOOL.fieldOf("value").forGetter(Rectangle::value)
        ).apply(instance, Rectangle::new));

        @Override
        public MapCodec<? extends WorldMarkingOperation> getCodec() {
            return CODEC;
        }

        @Override
        public void apply(WorldMarkingContext ctx) {
            ctx.mark(this.x1, this.z1, this.x2, this.z2, this.value);
        }
    }

    /**
     * value is the state to write; invert picks which side of the circle receives it.
     */
    record Circle(int x, int z, int radius, boolean value, boolean invert) implements WorldMarkingOperation {
        public static final MapCodec<Circle> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.INT.fieldOf("x").forGetter(Circle::x),
            Codec.INT.fieldOf("z").forGetter(Circle::z),
            Codec.INT.fieldOf("radius").forGetter(Circle::radius),
            Codec.BOOL.fieldOf("value").forGetter(Circle::value),
            Codec.BOOL.fieldOf("invert").forGetter(Circle::invert)
        ).apply(instance, Circle::new));

        @Override
        public MapCodec<? extends WorldMarkingOperation> getCodec() {
            return CODEC;
        }

        @Override
        public void apply(WorldMarkingContext ctx) {
            // invert selects markInverted, which writes value to blocks outside the radius instead
            // of inside it.
            if(this.invert) {
                ctx.markInverted(this.x, this.z, this.radius, this.value);
            } else {
                ctx.mark(this.x, this.z, this.radius, this.value);
            }
        }
    }
}
