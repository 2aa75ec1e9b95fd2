/*
 * Starts over a file that mixes good and broken entries and checks which ones load and which is
 * tracked first.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class RestartTest {
    @Test
    void restartLoadsTheFileDropsBadEntriesAndTracksTheFirst() throws Exception {
        Game.start("[{'name':'WP A','dim':'minecraft:overworld','x':0,'y':64,'z':10}, null,"
                + " {'dim':'minecraft:overworld','x':1,'y':2,'z':3}, {'name':'WP B','x':5,'y':64,'z':5}]"
                .replace('\'', '"'));
        assertEquals("↑  WP A  11 m", Game.hud());
        Game.press("n");
        Game.press("n");
        // Only WP A and WP B load: the null and the nameless entries are dropped, while WP B loads
        // without a dimension.
        assertEquals(List.of("Tracking: WP B (5, 64, 5)", "Tracking: WP A (0, 64, 10)"), Game.messages());
    }
}
