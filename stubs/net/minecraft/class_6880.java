// Stand-in for Minecraft's RegistryEntry (class_6880): a value, with its key when it is registered (Reference, class_6883).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    T comp_349();

    Optional<class_5321<T>> method_40230();

    // An unregistered entry holding just the value.
    static <T> class_6880<T> of(T value) {
        return new class_6880<>() {
            public T comp_349() {
                return value;
            }

            public Optional<class_5321<T>> method_40230() {
                return Optional.empty();
            }

            public String toString() {
                return "Direct{" + value + "}";
            }
        };
    }

    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        /**
         * Key and value are fixed here; a Minecraft reference can start unbound and throws if its
         * value is read before it is bound.
         */
        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        public class_5321<T> registryKey() {
            return this.key;
        }

        @Override
        public T comp_349() {
            return this.value;
        }

        @Override
        public Optional<class_5321<T>> method_40230() {
            return Optional.of(this.key);
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof class_6883<?> r && r.key.equals(this.key);
        }

        @Override
        public int hashCode() {
            return this.key.hashCode();
        }

        @Override
        public String toString() {
            return "Reference{" + this.key.method_29177() + "=" + this.value + "}";
        }
    }
}
