// Stand-in for the game's damage sources of a world.
package net.minecraft;

import java.util.List;

public class class_8109 {
    public class_1282 method_48831() {
        return new class_1282("magic", List.of());
    }

    public class_1282 method_48824() {
        return new class_1282("drown", List.of());
    }
}
