// Stand-in for Minecraft's AbstractCriterion (class_4558): keeps the conditions each player tracks and, on trigger, runs the action of every one that matches.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;

public abstract class class_4558<T extends class_4558.class_8788> implements class_179<T> {

    private final Map<class_3222, List<Tracked<T>>> tracked = new HashMap<>();

    /** Starts tracking conditions for a player; onMet runs each time a trigger matches them. */
    public void beginTracking(class_3222 player, T conditions, Runnable onMet) {
        this.tracked.computeIfAbsent(player, p -> new ArrayList<>()).add(new Tracked<>(conditions, onMet));
    }

    protected void method_22510(class_3222 player, Predicate<T> predicate) {
        List<Tracked<T>> list = this.tracked.get(player);
        if (list == null || list.isEmpty()) return;
        class_47 context = class_2048.method_27802(player, player);
        for (Tracked<T> entry : List.copyOf(list)) {
            T conditions = entry.conditions();
            if (predicate.test(conditions) && conditions.comp_2029().map(p -> p.method_27806(context)).orElse(true)) {
                entry.onMet().run();
            }
        }
    }

    private record Tracked<T>(T conditions, Runnable onMet) {
    }

    public interface class_8788 extends class_184 {
        Optional<class_5258> comp_2029();
    }
}
