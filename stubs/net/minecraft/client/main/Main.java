// Stand-in for Minecraft's start: loads the mod from fabric.mod.json and runs the client, 20 ticks a second.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

import org.lwjgl.glfw.GLFW;

public final class Main {
    /** Lines typed on standard input, "X Y Z YAW [DIMENSION]", applied at the next tick. */
    public static final Queue<String> INPUT = new ConcurrentLinkedQueue<>();
    /** What the HUD callbacks drew in the last frame. */
    public static class_332 frame;

    private static String shown;

    public static void main(String[] args) throws Exception {
        class_310 client = start();
        Thread input = new Thread(() -> new BufferedReader(new InputStreamReader(System.in)).lines().forEach(INPUT::add));
        input.setDaemon(true);
        input.start();
        while (!GLFW.glfwWindowShouldClose(client.method_22683().method_4490())) {
            tick();
            Thread.sleep(50);
        }
    }

    /** Runs each main entrypoint, then each client one, then creates the client with its window. */
    public static class_310 start() throws Exception {
        JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")))
                .getAsJsonObject().getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(name)).onInitialize();
        for (JsonElement name : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(name)).onInitializeClient();

        class_310 client = new class_310();
        // The game's own keys: T opens the chat, Escape closes it, F1 hides the HUD.
        GLFW.glfwSetKeyCallback(client.method_22683().method_4490(), (window, key, scancode, action, mods) -> {
            if (action != GLFW.GLFW_PRESS) return;
            if (client.field_1755 != null) {
                if (key == GLFW.GLFW_KEY_ESCAPE) client.field_1755 = null;
            } else if (key == GLFW.GLFW_KEY_T) {
                client.field_1755 = new class_437();
            } else if (key == GLFW.GLFW_KEY_F1) {
                client.field_1690.field_1842 = !client.field_1690.field_1842;
            }
        });
        return client;
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getDeclaredConstructor().newInstance();
    }

    /** One tick: keys, moves typed in, the tick callbacks, then a HUD frame, printed when it changes. */
    public static void tick() {
        class_310 client = class_310.method_1551();
        GLFW.glfwPollEvents();
        for (String line; (line = INPUT.poll()) != null; ) {
            try {
                move(client, line.trim().split("\\s+"));
            } catch (RuntimeException e) {
                System.out.println("expected: X Y Z YAW [DIMENSION]");
            }
        }
        for (ClientTickEvents.EndTick listener : ClientTickEvents.END_CLIENT_TICK.listeners) listener.onEndTick(client);

        frame = new class_332(480); // the window's width at GUI scale 1
        for (HudRenderCallback listener : HudRenderCallback.EVENT.listeners) listener.onHudRender(frame, new class_9779());
        String text = ("[hud] " + String.join(" ", frame.texts)).trim();
        if (!text.equals(shown)) System.out.println(text);
        shown = text;
    }

    private static void move(class_310 client, String[] p) {
        class_746 player = client.field_1724;
        player.x = Double.parseDouble(p[0]);
        player.y = Double.parseDouble(p[1]);
        player.z = Double.parseDouble(p[2]);
        player.yaw = Float.parseFloat(p[3]);
        if (p.length > 4) client.field_1687 = new class_638(p[4]);
    }
}
