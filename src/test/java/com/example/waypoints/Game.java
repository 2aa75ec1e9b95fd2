package com.example.waypoints;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.main.Main;

/** The stand-in game with the mod, in this test's JVM; keys go through the X server into its window. */
final class Game {
    private static final Path FILE = Path.of("config/waypoints.json");
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    private static int read;

    /** Starts the game over this saved file, or none, and returns what it printed. */
    static String start(String saved) throws Exception {
        Files.deleteIfExists(FILE);
        if (saved != null) Files.writeString(Files.createDirectories(FILE.getParent()).resolve("waypoints.json"), saved);
        System.setOut(new PrintStream(OUT, true, "UTF-8"));
        System.setErr(System.out);
        Main.start();
        tick(1);
        return OUT.toString("UTF-8");
    }

    /** Holds the key down for several ticks, as a player does. */
    static void press(String key) throws Exception {
        Runtime.getRuntime().exec(new String[] {"xdotool", "keydown", key}).waitFor();
        tick(5);
        Runtime.getRuntime().exec(new String[] {"xdotool", "keyup", key}).waitFor();
        tick(2);
    }

    static void move(String line) throws Exception {
        Main.INPUT.add(line);
        tick(1);
    }

    private static void tick(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            Thread.sleep(50);
            Main.tick();
        }
    }

    /** The action-bar messages since the last call. */
    static List<String> messages() throws Exception {
        String all = OUT.toString("UTF-8");
        List<String> fresh = all.substring(read).lines().filter(l -> l.startsWith("[action bar] "))
                .map(l -> l.substring(13)).toList();
        read = all.length();
        return fresh;
    }

    static String hud() {
        return String.join(" ", Main.frame.texts);
    }

    static JsonElement file() throws Exception {
        return JsonParser.parseString(Files.readString(FILE));
    }
}
