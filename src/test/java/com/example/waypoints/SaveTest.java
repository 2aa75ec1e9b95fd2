package com.example.waypoints;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;

import java.util.List;

import org.junit.jupiter.api.Test;

class SaveTest {
    @Test
    void bSavesAtThePlayersBlockTracksItAndWritesTheFile() throws Exception {
        Game.start(null);
        Game.move("10.7 64 -3.2 0");
        Game.press("b");
        assertEquals(List.of("Waypoint saved: WP 1 (10, 64, -4)"), Game.messages());
        assertEquals("↘  WP 1  0 m", Game.hud());
        assertEquals(JsonParser.parseString("[{'name':'WP 1','dim':'minecraft:overworld','x':10,'y':64,'z':-4}]"),
                Game.file());

        // With WP 2 and WP 3 left after WP 1 is deleted, the next save takes a name no waypoint has.
        for (String key : List.of("b", "b", "n", "k", "b")) Game.press(key);
        assertEquals("Waypoint saved: WP 4 (10, 64, -4)", Game.messages().get(4));
    }
}
