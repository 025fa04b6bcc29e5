// Stand-in for the game's world: its entities, their statuses, its height bounds and damage sources.
package net.minecraft;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Map.Entry<class_1297, Byte>> statuses = new ArrayList<>();
    public final class_8109 damageSources = new class_8109();

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.method_5829().method_994(box) && filter.test(e)).toList();
    }

    public void method_8421(class_1297 entity, byte status) {
        statuses.add(new SimpleEntry<>(entity, status));
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public int method_31607() {
        return -64;
    }

    public int method_32819() {
        return 384;
    }
}
