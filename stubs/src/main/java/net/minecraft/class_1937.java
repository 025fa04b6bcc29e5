// Stand-in for the game's world, with its damage sources folded in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<List<Object>> statuses = new ArrayList<>();

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.method_5829().method_994(box) && filter.test(e)).toList();
    }

    public void method_8421(class_1297 entity, byte status) {
        statuses.add(List.of(entity, status));
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public class_1282 method_48831() {
        return new class_1282("magic", List.of());
    }

    public class_1282 method_48824() {
        return new class_1282("drown", List.of());
    }

    /**
     * These are fixed overworld bounds here; the game reads them from the dimension type.
     */
    public int method_31607() {
        return -64;
    }

    public int method_32819() {
        return 384;
    }
}
