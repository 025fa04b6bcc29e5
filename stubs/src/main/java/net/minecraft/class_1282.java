// Stand-in for the game's damage source.
package net.minecraft;

import java.util.List;

public record class_1282(String name, List<String> tags) {
    public boolean method_48789(String tag) {
        return tags.contains(tag);
    }
}
