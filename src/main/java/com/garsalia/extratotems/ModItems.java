/*
 * Creates ten totem items, each registered under the extratotems namespace as its static field
 * initializes, and lists them in one creative item group once registerModItems runs. Because the
 * fields are static, the first call to registerModItems loads the class and runs every
 * registration before the listener is added. The mixin elsewhere reads these same fields to
 * recognise a held totem, so each must hold the instance that was registered.
 */
package com.garsalia.extratotems;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

public class ModItems {
    /**
     * Holds the same string as ExtraTotems.MOD_ID, but registerItem builds each id from this copy,
     * so changing one without the other would split the namespace.
     */
    public static final String MOD_ID = "extratotems";
    /**
     * Every totem is built the same way, with method_7889(1) on a fresh class_1793; Java runs
     * these initializers in field order, so that is also the order they register in.
     */
    public static final class_1792 TOTEM_OF_SPEED = registerItem("totem_of_speed", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_STRENGTH = registerItem("totem_of_strength", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_FIRE = registerItem("totem_of_fire", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_TELEPORTATION = registerItem("totem_of_teleportation", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_IMMORTALITY = registerItem("totem_of_immortality", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_ICE = registerItem("totem_of_ice", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_WIND = registerItem("totem_of_wind", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_POISON = registerItem("totem_of_poison", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_EARTH = registerItem("totem_of_earth", new class_1792(new class_1792.class_1793().method_7889(1)));
    public static final class_1792 TOTEM_OF_WATER = registerItem("totem_of_water", new class_1792(new class_1792.class_1793().method_7889(1)));

    /**
     * Registers item in class_7923.field_41178 under an id made from MOD_ID and name, and returns
     * what method_10230 returns so each field stores the registered item.
     */
    private static class_1792 registerItem(String name, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, name), item);
    }

    public static void registerModItems() {
        // The lambda is only stored here and runs later, each time entries for
        // class_7706.field_40202 are built, adding the ten totems in field order.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(TOTEM_OF_SPEED);
            entries.method_45421(TOTEM_OF_STRENGTH);
            entries.method_45421(TOTEM_OF_FIRE);
            entries.method_45421(TOTEM_OF_TELEPORTATION);
            entries.method_45421(TOTEM_OF_IMMORTALITY);
            entries.method_45421(TOTEM_OF_ICE);
            entries.method_45421(TOTEM_OF_WIND);
            entries.method_45421(TOTEM_OF_POISON);
            entries.method_45421(TOTEM_OF_EARTH);
            entries.method_45421(TOTEM_OF_WATER);
        });
    }
}
