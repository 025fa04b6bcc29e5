// Stand-in for the game's item groups; a group key is folded into its name.
package net.minecraft;

public class class_7706 {
    public static final String field_40202 = "combat";
}
