/*
 * Logs a registration message for the mod id; nothing else is registered here.
 */
package com.garsalia.extratotems;

public class ModEvents {
    public static void registerModEvents() {
        ExtraTotems.LOGGER.info("Registering Mod Events for " + ExtraTotems.MOD_ID);
    }
}
