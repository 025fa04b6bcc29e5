// Stand-in for the game's start: runs the entrypoints, prints the combat group, then hits a server player holding the
// totems named (main hand, then off hand) with lethal damage beside a mob in range and one beyond.
package net.minecraft.server;

import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.*;

public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        Knot.launch();
        System.out.println("Combat group: " + ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build().stream()
                .map(class_7923.field_41178::method_10221).toList());
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        for (int i = 0; i < Math.min(args.length, 2); i++) {
            player.hands[i] = new class_1799(class_7923.field_41178.entries.get(class_2960.method_60655("extratotems", args[i])), 1);
        }
        class_1309 near = new class_1309(world), far = new class_1309(world);
        near.x = 5;
        far.x = 30;
        List.of(player, near, far).forEach(world::method_8649);
        player.method_5643(new class_1282("generic", List.of()), 100.0F);
        for (class_1309 entity : List.of(player, near, far)) {
            System.out.printf("%s: health %s, at %s, velocity %s, fire %d, frozen %d, effects %s, hands %s %s%n",
                    entity == player ? "Player" : entity == near ? "Near mob" : "Far mob", entity.health, entity.method_19538(),
                    entity.velocity, entity.fireTicks, entity.frozenTicks, entity.effects.values(), stack(entity.hands[0]), stack(entity.hands[1]));
        }
        System.out.println("Lightning bolts: " + world.entities.stream().filter(class_1538.class::isInstance).count());
    }

    private static String stack(class_1799 stack) {
        return stack.count > 0 ? class_7923.field_41178.method_10221(stack.method_7909()).toString() : "empty";
    }
}
