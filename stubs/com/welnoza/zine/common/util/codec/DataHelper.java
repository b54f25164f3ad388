// Replacement for zine's DataHelper: a list of named fields of an object, each read from and written to a data view with its codec.
package com.welnoza.zine.common.util.codec;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.class_11368;
import net.minecraft.class_11372;

public final class DataHelper<T> {
    private final List<Field<T>> fields;

    private DataHelper(List<Field<T>> fields) {
        this.fields = List.copyOf(fields);
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public void read(class_11368 view, T object) {
        for (Field<T> field : this.fields) {
            field.read(view, object);
        }
    }

    public void write(class_11372 view, T object) {
        for (Field<T> field : this.fields) {
            field.write(view, object);
        }
    }

    private interface Field<T> {
        void read(class_11368 view, T object);

        void write(class_11372 view, T object);
    }

    public static final class Builder<T> {
        private final List<Field<T>> fields = new ArrayList<>();

        public <F> FieldBuilder<T, F> field(Codec<F> codec, String name) {
            return new FieldBuilder<>(this, codec, name);
        }

        public FieldBuilder<T, Integer> intField(String name) {
            return this.field(Codec.INT, name);
        }

        public FieldBuilder<T, Boolean> booleanField(String name) {
            return this.field(Codec.BOOL, name);
        }

        public <F> NullableFieldBuilder<T, F> nullableField(Codec<F> codec, String name) {
            return new NullableFieldBuilder<>(this, codec, name);
        }

        public <E> ListFieldBuilder<T, E> listFieldOf(Codec<E> codec, String name) {
            return new ListFieldBuilder<>(this, codec, name);
        }

        public DataHelper<T> build() {
            return new DataHelper<>(this.fields);
        }

        private Builder<T> add(Field<T> field) {
            this.fields.add(field);
            return this;
        }
    }

    // A field that always has a value: a missing entry is replaced by the default.
    public record FieldBuilder<T, F>(Builder<T> builder, Codec<F> codec, String name) {
        public Builder<T> apply(F defaultValue, Function<T, F> getter, BiConsumer<T, F> setter) {
            return this.apply(object -> defaultValue, getter, setter);
        }

        public Builder<T> apply(Function<T, F> defaultFactory, Function<T, F> getter, BiConsumer<T, F> setter) {
            return this.builder.add(new Field<>() {
                public void read(class_11368 view, T object) {
                    setter.accept(object, view.method_71426(name, codec).orElseGet(() -> defaultFactory.apply(object)));
                }

                public void write(class_11372 view, T object) {
                    view.method_71468(name, codec, getter.apply(object));
                }
            });
        }
    }

    // A field that may be null: written only when set, read back as null when missing.
    public record NullableFieldBuilder<T, F>(Builder<T> builder, Codec<F> codec, String name) {
        public Builder<T> apply(Function<T, F> getter, BiConsumer<T, F> setter) {
            return this.builder.add(new Field<>() {
                public void read(class_11368 view, T object) {
                    setter.accept(object, view.method_71426(name, codec).orElse(null));
                }

                public void write(class_11372 view, T object) {
                    view.method_71477(name, codec, getter.apply(object));
                }
            });
        }
    }

    // A list owned by the object: reading clears it and adds the stored elements.
    public record ListFieldBuilder<T, E>(Builder<T> builder, Codec<E> codec, String name) {
        public Builder<T> apply(Function<T, List<E>> getter) {
            Codec<List<E>> listCodec = this.codec.listOf();
            return this.builder.add(new Field<>() {
                public void read(class_11368 view, T object) {
                    List<E> list = getter.apply(object);
                    list.clear();
                    view.method_71426(name, listCodec).ifPresent(list::addAll);
                }

                public void write(class_11372 view, T object) {
                    view.method_71468(name, listCodec, getter.apply(object));
                }
            });
        }
    }
}
