// Stand-in for the game's stats, as names.
package net.minecraft;

public class class_3468 {
    public static final class_3468 field_15372 = new class_3468();

    public String method_14956(class_1792 item) {
        return "used:" + class_7923.field_41178.method_10221(item);
    }
}
