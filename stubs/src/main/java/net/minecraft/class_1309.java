// Stand-in for the game's living entity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    public float health = 20.0F;
    public final Map<String, class_1293> effects = new LinkedHashMap<>();
    public final class_1799[] hands = {new class_1799(null, 0), new class_1799(null, 0)};

    public class_1309(class_1937 world) {
        super(world);
    }

    public void method_6033(float health) {
        this.health = (float) class_3532.method_15350(health, 0.0F, method_6063());
    }

    public float method_6063() {
        return 20.0F;
    }

    public boolean method_6012() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public boolean method_6092(class_1293 effect) {
        // This always replaces an existing effect; the game keeps a stronger existing one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands[hand.ordinal()];
    }

    public class_1937 method_48923() {
        return world;
    }

    public boolean method_6082(double x, double y, double z, boolean particles) {
        // Only the height is checked here; the game also needs free space and drops the entity to
        // the ground.
        if (y < world.method_31607() || y >= world.method_31607() + world.method_32819()) {
            return false;
        }
        method_33574(new class_243(x, y, z));
        return true;
    }

    // At 0 health the entity dies and leaves the world, unless method_6095 saves it.
    public void method_5643(class_1282 source, float amount) {
        method_6033(health - amount);
        if (health <= 0.0F && !method_6095(source)) {
            world.entities.remove(this);
        }
    }

    // The game's own totem check; the stand-in has no vanilla totem.
    private boolean method_6095(class_1282 source) {
        return false;
    }
}
