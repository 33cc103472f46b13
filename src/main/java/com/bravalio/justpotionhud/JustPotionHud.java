package com.bravalio.justpotionhud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The main class for the JustPotionHud mod.
 *
 * <p>This should only be used for initialization. All visual content should go in the client module.
 */
public class JustPotionHud implements ModInitializer {
	/**
	 * Identifier shared by the logger name; the client code repeats the same string literally for
	 * config, key category and resource ids, so a rename must touch those too.
	 */
	public static final String MOD_ID = "justpotionhud";

    // This logger is used to write text to the console and the log file. It is considered best practice to use your mod id as the logger's name.
    // That way, it's clear which mod wrote info, warnings, and errors.
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Runs on both client and server, so it must not reach any class marked client-only.
	 */
	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		LOGGER.info("Hello Fabric world!");
	}
}
