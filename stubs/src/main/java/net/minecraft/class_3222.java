// Stand-in for the game's server player, counting stats and criteria.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3222 extends class_1309 {
    public final Map<String, Integer> stats = new HashMap<>();
    public final List<class_1799> criteria = new ArrayList<>();

    public class_3222(class_1937 world) {
        super(world);
    }

    public void method_7259(String stat) {
        stats.merge(stat, 1, Integer::sum);
    }
}
