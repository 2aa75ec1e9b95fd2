/*
 * Starts once with no saved file, then checks the startup output, the replies to keys with nothing
 * saved, and that keys wait while a screen is open.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class LoadingTest {
    private static String started;

    @BeforeAll
    static void start() throws Exception {
        started = Game.start(null);
    }

    @Test
    void bothEntrypointsRunAndKeysWithNothingSavedSaySo() throws Exception {
        assertTrue(started.contains("Waypoints initialized."), started);
        Game.press("n");
        Game.press("k");
        assertEquals(List.of("No waypoints saved (press B to save)", "No waypoint to delete"), Game.messages());
    }

    @Test
    void keysWaitWhileAScreenIsOpenAndAHeldKeyActsOnce() throws Exception {
        // T opens a chat screen through the launcher's key callback; Escape closes it again.
        Game.press("t");
        for (String key : List.of("b", "n", "k", "h")) Game.press(key);
        assertEquals(List.of(), Game.messages());
        Game.press("Escape");
        Game.press("h");
        // One message, though H is held down for five ticks.
        assertEquals(List.of("Waypoint HUD: OFF"), Game.messages());
    }
}
