// Stand-in for Minecraft's RegistryEntryList (class_6885): a list of registry entries (Direct, class_6886).
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Stream;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    Stream<class_6880<T>> stream();

    @SafeVarargs
    static <T> class_6886<T> method_40246(class_6880<T>... entries) {
        return new class_6886<>(List.of(entries));
    }

    @SafeVarargs
    static <E, T> class_6886<T> method_40245(Function<E, class_6880<T>> toEntry, E... values) {
        return new class_6886<>(Arrays.stream(values).map(toEntry).toList());
    }

    /**
     * Only streaming and iteration exist here; Minecraft's lists also offer size, index access,
     * contains and tag checks.
     */
    final class class_6886<T> implements class_6885<T> {
        private final List<class_6880<T>> entries;

        public class_6886(List<class_6880<T>> entries) {
            this.entries = entries;
        }

        @Override
        public Stream<class_6880<T>> stream() {
            return this.entries.stream();
        }

        @Override
        public Iterator<class_6880<T>> iterator() {
            return this.entries.iterator();
        }
    }
}
