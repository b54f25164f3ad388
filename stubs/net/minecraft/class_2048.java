// Stand-in for Minecraft's EntityPredicate (class_2048): tests an entity's type, the block it steps on, its vehicle and a type-specific sub-predicate.
package net.minecraft;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import org.jetbrains.annotations.Nullable;

/**
 * Tests only type, stepped-on block, vehicle and type-specific predicate, in that order;
 * Minecraft's entity predicate also has distance, location, effects, flags, equipment, NBT, team
 * and other conditions, which this stub neither encodes nor checks.
 */
public record class_2048(Optional<class_2050> type, Optional<class_2090> steppingOn, Optional<class_2048> vehicle, Optional<class_7376> typeSpecific) {

    public static final Codec<class_2048> field_45746 = lazy(() -> RecordCodecBuilder.create(instance -> instance.group(
            class_2050.CODEC.optionalFieldOf("type").forGetter(class_2048::type),
            class_2090.CODEC.optionalFieldOf("stepping_on").forGetter(class_2048::steppingOn),
            class_2048.field_45746.optionalFieldOf("vehicle").forGetter(class_2048::vehicle),
            class_7376.CODEC.optionalFieldOf("type_specific").forGetter(class_2048::typeSpecific)).apply(instance, class_2048::new)));

    public static final Codec<class_5258> field_47250 = lazy(() -> class_5258.CODEC);

    public boolean method_8909(class_3218 world, @Nullable class_243 pos, @Nullable class_1297 entity) {
        if (entity == null) return false;
        if (this.type.isPresent() && !this.type.get().test(entity.method_5864())) return false;
        if (this.steppingOn.isPresent() && !this.steppingOn.get().test(world, entity.method_23312())) return false;
        if (this.vehicle.isPresent() && !this.vehicle.get().method_8909(world, pos, entity.method_5854())) return false;
        return this.typeSpecific.map(predicate -> predicate.method_22497(entity, world, pos)).orElse(true);
    }

    public static class_47 method_27802(class_3222 player, class_1297 entity) {
        return new class_47(player.method_51469(), new class_243(entity.method_23317(), entity.method_23318(), entity.method_23321()), entity, null);
    }

    public static class_5258 method_53134(class_2049 builder) {
        return new class_5258(List.of(new class_5341.EntityProperties(builder.method_8920())));
    }

    /** A codec resolved on first use, for codecs that refer to themselves or to a class still initialising. */
    private static <A> Codec<A> lazy(Supplier<Codec<A>> supplier) {
        return new Codec<>() {
            private Codec<A> codec;

            private Codec<A> get() {
                return this.codec == null ? (this.codec = supplier.get()) : this.codec;
            }

            @Override
            public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                return this.get().encode(input, ops, prefix);
            }

            @Override
            public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return this.get().decode(ops, input);
            }
        };
    }

    public static class class_2049 {
        private Optional<class_2050> type = Optional.empty();
        private Optional<class_2090> steppingOn = Optional.empty();
        private Optional<class_2048> vehicle = Optional.empty();
        private Optional<class_7376> typeSpecific = Optional.empty();

        public static class_2049 method_8916() {
            return new class_2049();
        }

        public class_2049 method_8917(class_2050 type) {
            this.type = Optional.of(type);
            return this;
        }

        public class_2049 method_37230(class_2090.class_2091 steppingOn) {
            this.steppingOn = Optional.of(steppingOn.build());
            return this;
        }

        public class_2049 method_27971(class_2049 vehicle) {
            this.vehicle = Optional.of(vehicle.method_8920());
            return this;
        }

        public class_2049 method_43094(class_7376 typeSpecific) {
            this.typeSpecific = Optional.of(typeSpecific);
            return this;
        }

        public class_2048 method_8920() {
            return new class_2048(this.type, this.steppingOn, this.vehicle, this.typeSpecific);
        }
    }
}
