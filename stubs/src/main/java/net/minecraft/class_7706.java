// Stand-in for the game's item groups, as names.
package net.minecraft;

public class class_7706 {
    public static final String field_40202 = "combat";
}
