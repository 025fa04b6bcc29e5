// Stand-in for the game's status effects, as names.
package net.minecraft;

public class class_1294 {
    /**
     * There are only fourteen effects here; the game defines many more.
     */
    public static final String field_5904 = "speed", field_5909 = "slowness", field_5910 = "strength",
            field_5913 = "jump_boost", field_5924 = "regeneration", field_5907 = "resistance",
            field_5918 = "fire_resistance", field_5923 = "water_breathing", field_5911 = "weakness",
            field_5899 = "poison", field_5898 = "absorption", field_5906 = "slow_falling",
            field_5927 = "conduit_power", field_5900 = "dolphins_grace";
}
