/*
 * Logs a registration message for the mod id; nothing else is registered here.
 */
package com.garsalia.extratotems;

public class ModAdvancements {
    public static void registerModAdvancements() {
        ExtraTotems.LOGGER.info("Registering Mod Advancements for " + ExtraTotems.MOD_ID);
    }
}
