// Stand-in for the game's start: runs the entrypoints and builds the combat group, then puts a server player holding
// the totems named as arguments (main hand, then off hand) beside a mob within 10 blocks and one beyond, hits the
// player with lethal damage and prints what became of each.
package net.minecraft.server;

import java.util.Arrays;
import java.util.List;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.Knot;
import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class Main {
    public static void main(String[] args) throws ReflectiveOperationException {
        Knot.launch();
        System.out.println("Group " + class_7706.field_40202 + ":");
        for (var item : ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).build()) {
            System.out.println("  " + class_7923.field_41178.method_10221(item));
        }
        class_3218 world = new class_3218();
        class_3222 player = new class_3222(world);
        for (int i = 0; i < Math.min(args.length, 2); i++) {
            player.hands[i] = new class_1799(class_7923.field_41178.entries.get(class_2960.method_60655("extratotems", args[i])), 1);
        }
        class_1309 near = new class_1309(world);
        class_1309 far = new class_1309(world);
        near.x = 5;
        far.x = 30;
        List.of(player, near, far).forEach(world::method_8649);
        player.method_5643(new class_1282("generic", List.of()), 100.0F);
        print("Player", player);
        print("Near mob", near);
        print("Far mob", far);
        System.out.println("Lightning bolts: " + world.entities.stream().filter(class_1538.class::isInstance).count());
    }

    private static void print(String name, class_1309 entity) {
        System.out.printf("%s: %s, health %.1f, at (%.1f, %.1f, %.1f), velocity %s, fire %d, frozen %d, effects %s, hands %s%n",
                name, entity.health > 0 ? "alive" : "dead", entity.health, entity.x, entity.y, entity.z, entity.velocity,
                entity.fireTicks, entity.frozenTicks, entity.effects.values(), Arrays.stream(entity.hands)
                        .map(stack -> stack.method_7909() == null ? "empty" : class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.count).toList());
    }
}
