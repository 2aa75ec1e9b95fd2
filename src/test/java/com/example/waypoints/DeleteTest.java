package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class DeleteTest {
    @Test
    void kDeletesTheTrackedWaypointAndTrackingMovesOn() throws Exception {
        Game.start(null);
        for (String key : List.of("b", "b", "b", "n", "k")) Game.press(key);
        assertEquals("Deleted: WP 1", Game.messages().get(4));
        assertEquals(2, Game.file().getAsJsonArray().size());
        // The entry that followed takes the deleted one's place and is tracked.
        assertEquals("↖  WP 2  1 m", Game.hud());

        // Deleting the last entry moves the tracking back to the new last one.
        Game.press("n");
        Game.press("k");
        assertEquals(List.of("Tracking: WP 3 (0, 64, 0)", "Deleted: WP 3"), Game.messages());
        assertEquals(1, Game.file().getAsJsonArray().size());
        assertEquals("↖  WP 2  1 m", Game.hud());
    }
}
