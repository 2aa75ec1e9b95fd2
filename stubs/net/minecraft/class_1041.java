// Stand-in for Minecraft's game window: a real GLFW window with no GL context, so that keys reach GLFW.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

public class class_1041 {
    private final long handle;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("no display for GLFW");
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        handle = GLFW.glfwCreateWindow(480, 270, "Minecraft", 0, 0);
    }

    public long method_4490() {
        return handle;
    }
}
