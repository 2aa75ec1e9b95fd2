/*
 * Saves one waypoint at the player's starting block and one after a move, then checks that N steps
 * through them in a loop.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class CycleTest {
    @Test
    void nCyclesThroughTheSavedWaypointsAndWraps() throws Exception {
        Game.start(null);
        Game.press("b");
        Game.move("5 64 5 0");
        Game.press("b");
        Game.messages();
        // The second save leaves WP 2 tracked, so the first N wraps back to WP 1.
        for (int i = 0; i < 3; i++) Game.press("n");
        assertEquals(List.of("Tracking: WP 1 (0, 64, 0)", "Tracking: WP 2 (5, 64, 5)", "Tracking: WP 1 (0, 64, 0)"),
                Game.messages());
    }
}
