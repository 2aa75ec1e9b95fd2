/*
 * Entry point that only logs a startup line; its logger, named by MOD_ID, is also used by the
 * client code to report caught errors.
 */
package com.example.waypoints;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Waypoints implements ModInitializer {
    public static final String MOD_ID = "waypoints";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Waypoints initialized.");
    }
}
