// Stand-in for Fabric API's item group events: listeners kept per group, run in order when the host builds it.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.class_1792;

public final class ItemGroupEvents {
    private static final Map<String, Event> EVENTS = new HashMap<>();

    public static Event modifyEntriesEvent(String group) {
        // Groups are keyed by name here; Fabric API keys them by registry key.
        return EVENTS.computeIfAbsent(group, g -> new Event());
    }

    public interface ModifyEntries {
        void modifyEntries(Entries entries);
    }

    public static class Entries extends ArrayList<class_1792> {
        public void method_45421(class_1792 item) {
            add(item);
        }
    }

    public static class Event extends ArrayList<ModifyEntries> {
        public void register(ModifyEntries listener) {
            add(listener);
        }

        public Entries build() {
            Entries entries = new Entries();
            forEach(listener -> listener.modifyEntries(entries));
            return entries;
        }
    }
}
