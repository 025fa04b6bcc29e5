// Stand-in for the game's item stack, empty at count 0.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    public int count;

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public class_1792 method_7909() {
        // Empty stacks give null here; the game gives air.
        return count > 0 ? item : null;
    }

    public boolean method_31574(class_1792 item) {
        return method_7909() == item;
    }

    public class_1799 method_7972() {
        return new class_1799(item, count);
    }

    public void method_7934(int amount) {
        count -= amount;
    }
}
