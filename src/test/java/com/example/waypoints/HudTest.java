/*
 * Both tests share one game, started in @BeforeAll with WP 1 saved ten blocks along +Z, and check
 * the HUD text, its box and colours, and hiding it.
 */
package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HudTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start(null);
        Game.move("0.5 64 10.5 0");
        Game.press("b");
    }

    @Test
    void hudPointsAtTheTrackedWaypointInABoxCentredAtTheTop() throws Exception {
        Game.move("0.5 64 0.5 0");
        assertEquals("↑  WP 1  10 m", Game.hud());
        // 13 characters of 6 pixels and 4 of padding a side, centred on 480.
        assertArrayEquals(new int[] {197, 4, 283, 20, 0x80000000}, Main.frame.fills.get(0));
        // The text sits 4 pixels inside the box's left and top edges, in opaque white.
        assertArrayEquals(new int[] {201, 8, 0xFFFFFFFF}, Main.frame.textsAt.get(0));
        // The waypoint is now behind the player at the same distance.
        Game.move("0.5 64 20.5 0");
        assertEquals("↓  WP 1  10 m", Game.hud());

        // A waypoint saved in the Nether, seen from the Overworld.
        Game.move("0.5 64 0.5 0 minecraft:the_nether");
        Game.press("b");
        Game.move("0.5 64 0.5 0 minecraft:overworld");
        // A waypoint in another dimension gets a question mark and its dimension instead of an
        // arrow and a distance.
        assertEquals("?  WP 2  in Nether", Game.hud());
        assertEquals(0xFFAAAAAA, Main.frame.textsAt.get(0)[2]);
    }

    @Test
    void hAndF1HideTheHudAndShowItAgain() throws Exception {
        // Drops the earlier save messages.
        Game.messages();
        for (String key : List.of("h", "F1")) {
            Game.press(key);
            assertEquals("", Game.hud());
            Game.press(key);
            assertNotEquals("", Game.hud());
        }
        // Only H posts a message; F1 flips the game's hidden-HUD flag and the mod draws nothing
        // while it is set.
        assertEquals(List.of("Waypoint HUD: OFF", "Waypoint HUD: ON"), Game.messages());
    }
}
