// Stand-in for Minecraft's world: only its key, which names the dimension.
package net.minecraft;

public class class_1937 {
    private final class_5321<class_1937> key;

    public class_1937(String dimension) {
        key = new class_5321<>(new class_2960(dimension));
    }

    public class_5321<class_1937> method_27983() {
        return key;
    }
}
