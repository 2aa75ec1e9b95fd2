/*
 * Keeps the waypoint list, the selected index and a HUD flag in static state, with every public
 * method synchronized on the class. The list methods first call ensureLoaded, which reads the JSON
 * file once on first use. add and removeCurrent then rewrite the whole file. Cycling the selection
 * and toggling the HUD change memory only, so after a restart the selection is back on the first
 * entry and the HUD is on again.
 */
package com.example.waypoints.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

/** Client-side persistent list of waypoints plus the currently-selected one. */
public final class WaypointStore {
    private static final Path CONFIG_PATH =
            FabricLoader.getInstance().getConfigDir().resolve("waypoints.json");

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static final List<Waypoint> POINTS = new ArrayList<>();
    /**
     * -1 means nothing is selected; current and removeCurrent treat any index outside the list as
     * no selection.
     */
    private static int selected = -1;
    private static boolean hudEnabled = true;
    private static boolean loaded = false;

    private WaypointStore() {}

    public static synchronized List<Waypoint> all() {
        ensureLoaded();
        // Returns a copy, so callers can iterate it after the lock is released without seeing a
        // later add or remove.
        return new ArrayList<>(POINTS);
    }

    public static synchronized int size() {
        ensureLoaded();
        return POINTS.size();
    }

    public static synchronized Waypoint current() {
        ensureLoaded();
        if (selected < 0 || selected >= POINTS.size()) return null;
        return POINTS.get(selected);
    }

    public static synchronized Waypoint add(Waypoint w) {
        ensureLoaded();
        POINTS.add(w);
        selected = POINTS.size() - 1; // focus newly added
        save();
        return w;
    }

    public static synchronized Waypoint cycleNext() {
        ensureLoaded();
        if (POINTS.isEmpty()) return null;
        // Wraps to 0 past the end, and from -1 the first call selects index 0; with 3 points, 2
        // becomes 0.
        selected = (selected + 1) % POINTS.size();
        return POINTS.get(selected);
    }

    /** Delete the currently-selected waypoint. Returns the deleted entry or null if none. */
    public static synchronized Waypoint removeCurrent() {
        ensureLoaded();
        if (selected < 0 || selected >= POINTS.size()) return null;
        Waypoint removed = POINTS.remove(selected);
        if (POINTS.isEmpty()) {
            selected = -1;
        } else if (selected >= POINTS.size()) {
            selected = POINTS.size() - 1;
        }
        save();
        return removed;
    }

    public static synchronized boolean isHudEnabled() { return hudEnabled; }

    public static synchronized boolean toggleHud() {
        hudEnabled = !hudEnabled;
        return hudEnabled;
    }

    // ---- persistence ----

    private static void ensureLoaded() {
        if (loaded) return;
        // Set before reading, so a missing or unreadable file is tried only once per run and the
        // list stays empty until add.
        loaded = true;
        if (!Files.exists(CONFIG_PATH)) return;
        try (Reader r = Files.newBufferedReader(CONFIG_PATH)) {
            Type t = new TypeToken<List<Waypoint>>(){}.getType();
            List<Waypoint> data = GSON.fromJson(r, t);
            if (data != null) {
                for (Waypoint w : data) {
                    // Null entries and entries without a name are dropped, because the client
                    // builds labels and name sets from name.
                    if (w != null && w.name != null) POINTS.add(w);
                }
                if (!POINTS.isEmpty()) selected = 0;
            }
        } catch (IOException ignored) {
            // treat unreadable file as empty list
        }
    }

    private static void save() {
        try {
            // Creates the config directory if absent; the full list is written on every save.
            Files.createDirectories(CONFIG_PATH.getParent());
            try (Writer w = Files.newBufferedWriter(CONFIG_PATH)) {
                GSON.toJson(POINTS, w);
            }
        } catch (IOException ignored) {
            // best-effort persistence
        }
    }
}
