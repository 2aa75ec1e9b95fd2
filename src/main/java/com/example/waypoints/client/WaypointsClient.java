/*
 * Drives the waypoint feature on the client. An end-of-tick callback polls four keys straight from
 * the GLFW window, turns fresh presses into calls on WaypointStore and reports each result as an
 * action-bar message. A separate HUD callback reads the selected waypoint on every render and
 * draws a centered box at the top of the screen. The box shows a direction arrow, the name and the
 * horizontal distance, or the waypoint's dimension when it differs from the current one. Both
 * callbacks catch and log any Throwable so a failure stays out of the game loop.
 */
package com.example.waypoints.client;

import com.example.waypoints.Waypoints;

import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

/**
 * Client-side waypoint tracker. Polls keys, shows a HUD arrow pointing at
 * the currently-selected waypoint, and shows an action-bar feedback message
 * for every action.
 *
 * Keys:
 *   B = save new waypoint at current position
 *   N = cycle to the next saved waypoint
 *   K = delete the currently-selected waypoint
 *   H = toggle HUD visibility
 */
public class WaypointsClient implements ClientModInitializer {

    /**
     * Fixed GLFW key codes read directly from the window, not through the game's key bindings, so
     * they cannot be remapped in game.
     */
    private static final int KEY_SAVE    = GLFW.GLFW_KEY_B;
    private static final int KEY_CYCLE   = GLFW.GLFW_KEY_N;
    private static final int KEY_DELETE  = GLFW.GLFW_KEY_K;
    private static final int KEY_TOGGLE  = GLFW.GLFW_KEY_H;

    /**
     * Key state from the previous tick; an action fires only on the tick a key goes from released
     * to pressed, so holding a key triggers it once.
     */
    private static boolean saveDown   = false;
    private static boolean cycleDown  = false;
    private static boolean deleteDown = false;
    private static boolean toggleDown = false;

    @Override
    public void onInitializeClient() {
        // An exception in one tick is logged here rather than thrown out of the event callback,
        // and polling resumes on the next tick.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            try {
                tickKeys(client);
            } catch (Throwable t) {
                Waypoints.LOGGER.error("Waypoints tick failed", t);
            }
        });
        HudRenderCallback.EVENT.register(this::renderHud);
    }

    /** Polls the raw GLFW key state on every client tick and triggers actions
     * on rising edges, unless a screen is open. */
    private static void tickKeys(class_310 client) {
        // Returns without updating the *Down flags when there is no window, so the edge state from
        // the last polled tick is kept.
        if (client == null || client.method_22683() == null) return;
        long handle = client.method_22683().method_4490();

        boolean save   = GLFW.glfwGetKey(handle, KEY_SAVE)   == GLFW.GLFW_PRESS;
        boolean cycle  = GLFW.glfwGetKey(handle, KEY_CYCLE)  == GLFW.GLFW_PRESS;
        boolean delete = GLFW.glfwGetKey(handle, KEY_DELETE) == GLFW.GLFW_PRESS;
        boolean toggle = GLFW.glfwGetKey(handle, KEY_TOGGLE) == GLFW.GLFW_PRESS;

        // No action fires while a screen is open.
        boolean inGui = client.field_1755 != null;
        if (!inGui) {
            // Keys pressed on the same tick fire in this fixed order. Save then delete on one tick
            // removes the new waypoint at once, because add selects it.
            if (save   && !saveDown)   actionSave(client);
            if (cycle  && !cycleDown)  actionCycle(client);
            if (delete && !deleteDown) actionDelete(client);
            if (toggle && !toggleDown) actionToggleHud(client);
        }

        // Updated even when no action fires, so a key still held when the screen closes does not
        // trigger until it is released and pressed again.
        saveDown = save; cycleDown = cycle; deleteDown = delete; toggleDown = toggle;
    }

    // ---- actions (all produce a visible action-bar message) ----

    private static void actionSave(class_310 client) {
        class_746 player = client.field_1724;
        class_638 world = client.field_1687;
        // Nothing is saved and no message shown before both field_1724 and field_1687 are set.
        if (player == null || world == null) return;

        int x = class_3532.method_15357(player.method_23317());
        int y = class_3532.method_15357(player.method_23318());
        int z = class_3532.method_15357(player.method_23321());
        String dim = dimensionId(world.method_27983());
        // The first "WP n" that no saved waypoint has, counting up from the count + 1, so a save
        // after a delete does not repeat a name.
        Set<String> taken = WaypointStore.all().stream().map(p -> p.name).collect(Collectors.toSet());
        // Example: WP 1 and WP 3 remain after deleting WP 2; size is 2, so n starts at 3, which is
        // taken, and the new name is WP 4.
        int n = WaypointStore.size() + 1;
        while (taken.contains("WP " + n)) n++;
        String name = "WP " + n;

        Waypoint w = new Waypoint(name, dim, x, y, z);
        // add also selects the new waypoint and writes the file, so the HUD switches to it at
        // once.
        WaypointStore.add(w);

        action(client, class_2561.method_43470("Waypoint saved: ").method_27692(class_124.field_1060)
                .method_10852(class_2561.method_43470(name + " (" + x + ", " + y + ", " + z + ")")
                        .method_27692(class_124.field_1054)));
    }

    private static void actionCycle(class_310 client) {
        // Changes only the in-memory selection; the file is not rewritten.
        Waypoint w = WaypointStore.cycleNext();
        if (w == null) {
            action(client, class_2561.method_43470("No waypoints saved (press B to save)")
                    .method_27692(class_124.field_1080));
            return;
        }
        action(client, class_2561.method_43470("Tracking: ").method_27692(class_124.field_1075)
                .method_10852(class_2561.method_43470(w.name + " (" + w.x + ", " + w.y + ", " + w.z + ")")
                        .method_27692(class_124.field_1054)));
    }

    private static void actionDelete(class_310 client) {
        Waypoint removed = WaypointStore.removeCurrent();
        if (removed == null) {
            action(client, class_2561.method_43470("No waypoint to delete").method_27692(class_124.field_1080));
            return;
        }
        action(client, class_2561.method_43470("Deleted: ").method_27692(class_124.field_1061)
                .method_10852(class_2561.method_43470(removed.name).method_27692(class_124.field_1054)));
    }

    private static void actionToggleHud(class_310 client) {
        boolean on = WaypointStore.toggleHud();
        action(client, class_2561.method_43470("Waypoint HUD: " + (on ? "ON" : "OFF"))
                .method_27692(on ? class_124.field_1060 : class_124.field_1061));
    }

    /** Shows a message above the hotbar. */
    private static void action(class_310 client, class_2561 msg) {
        // Skipped when field_1724 is null; the store change made by the calling action still
        // stands.
        if (client.field_1724 != null) {
            client.field_1724.method_7353(msg, true); // true = action-bar style
        }
    }

    // ---- HUD rendering ----

    private void renderHud(class_332 ctx, class_9779 tickCounter) {
        try {
            // The HUD flag is checked first, so a hidden HUD costs no further lookups on each
            // render.
            if (!WaypointStore.isHudEnabled()) return;

            class_310 mc = class_310.method_1551();
            if (mc == null) return;
            // Also hidden when mc.field_1690.field_1842 is set; a null field_1690 does not hide
            // the box.
            if (mc.field_1690 != null && mc.field_1690.field_1842) return;

            class_746 player = mc.field_1724;
            class_638 world = mc.field_1687;
            if (player == null || world == null) return;

            Waypoint wp = WaypointStore.current();
            if (wp == null) return;

            double px = player.method_23317();
            double pz = player.method_23321();
            String dimNow = dimensionId(world.method_27983());

            String arrow;
            String distance;
            int distColor;
            // A waypoint with a null dim is treated as being in the current dimension, so it still
            // gets an arrow and a distance.
            if (wp.dim != null && !wp.dim.equals(dimNow)) {
                arrow = "?";
                distance = "in " + shortDim(wp.dim);
                distColor = 0xFFAAAAAA;
            } else {
                // Adding 0.5 aims at the middle of the unit cell at the saved integer coordinates;
                // x 10 becomes 10.5.
                double bearing = Geometry.bearingDegrees(px, pz, wp.x + 0.5, wp.z + 0.5);
                double rel     = Geometry.relativeDegrees(bearing, player.method_36454());
                arrow = Geometry.arrowFor(rel);
                double meters = Geometry.distanceXZ(px, pz, wp.x + 0.5, wp.z + 0.5);
                distance = Geometry.formatDistance(meters);
                distColor = 0xFFFFFFFF;
            }

            String label = arrow + "  " + wp.name + "  " + distance;
            int textW = mc.field_1772.method_1727(label);
            int pad = 4;
            int w = textW + pad * 2;
            // Height is 10 for one text line plus padding on both sides, minus 2, giving 16. With
            // text 100 wide, w is 108, and on a 400-wide screen x is 146.
            int h = 10 + pad * 2 - 2;

            int screenW = ctx.method_51421();
            int x = (screenW - w) / 2;
            int y = 4;

            // The background is drawn before the text so the text stays on top; 0x80000000 is
            // black at half alpha in ARGB.
            ctx.method_25294(x, y, x + w, y + h, 0x80000000);
            ctx.method_27535(mc.field_1772, class_2561.method_43470(label), x + pad, y + pad, distColor);
        } catch (Throwable t) {
            Waypoints.LOGGER.error("Waypoints HUD render failed", t);
        }
    }

    // ---- helpers ----

    private static String dimensionId(class_5321<class_1937> key) {
        // Falls back to "unknown", so the dimension ids compared and saved are never null.
        if (key == null) return "unknown";
        class_2960 id = key.method_29177();
        return id == null ? "unknown" : id.toString();
    }

    private static String shortDim(String dimId) {
        if (dimId == null) return "Unknown";
        if (dimId.equals("minecraft:overworld")) return "Overworld";
        if (dimId.equals("minecraft:the_nether")) return "Nether";
        if (dimId.equals("minecraft:the_end")) return "End";
        // Any other dimension id is shown in full, namespace included.
        return dimId;
    }
}
