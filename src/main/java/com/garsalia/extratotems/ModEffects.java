/*
 * Logs a registration message for the mod id; nothing else is registered here.
 */
package com.garsalia.extratotems;

public class ModEffects {
    public static void registerModEffects() {
        ExtraTotems.LOGGER.info("Registering Mod Effects for " + ExtraTotems.MOD_ID);
    }
}
