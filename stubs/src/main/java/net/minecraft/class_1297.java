// Stand-in for the game's entity.
package net.minecraft;

public class class_1297 {
    public final class_1937 world;
    public double x, y, z;
    public class_243 velocity = new class_243(0, 0, 0);
    public int fireTicks, frozenTicks;
    public class_1297 vehicle;
    public final class_5819 random = new class_5819();

    public class_1297(class_1937 world) {
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return x;
    }

    public double method_23318() {
        return y;
    }

    public double method_23321() {
        return z;
    }

    public class_243 method_19538() {
        return new class_243(x, y, z);
    }

    public void method_33574(class_243 pos) {
        x = pos.x();
        y = pos.y();
        z = pos.z();
    }

    public class_238 method_5829() {
        // Every entity gets the same 0.6 by 1.8 box here; the game sizes boxes by entity type.
        return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public void method_5762(double dx, double dy, double dz) {
        velocity = new class_243(velocity.x() + dx, velocity.y() + dy, velocity.z() + dz);
    }

    public void method_5639(float seconds) {
        fireTicks = Math.max(fireTicks, (int) (seconds * 20));
    }

    public void method_5646() {
        fireTicks = 0;
    }

    public void method_32317(int ticks) {
        frozenTicks = ticks;
    }

    public boolean method_5765() {
        return vehicle != null;
    }

    public void method_5848() {
        // Only the link is cleared here; the game also updates the vehicle's passengers.
        vehicle = null;
    }

    public class_5819 method_59922() {
        return random;
    }
}
