package com.garsalia.extratotems;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExtraTotems implements ModInitializer {
	public static final String MOD_ID = "extratotems";

	// This logger is used to write text to the console and the log file.
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Extra Totems!");

		// Calling into ModItems first loads that class, which is when its static fields register
		// every totem.
		ModItems.registerModItems();
		ModEffects.registerModEffects();
		ModEvents.registerModEvents();
		ModAdvancements.registerModAdvancements();
	}
}
