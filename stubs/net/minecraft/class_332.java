// Stand-in for Minecraft's HUD draw context: it keeps what is drawn, for the launcher to print.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    private final int width;
    /** x1, y1, x2, y2, argb of each fill; each text, and its x, y, argb. */
    public final List<int[]> fills = new ArrayList<>();
    public final List<String> texts = new ArrayList<>();
    public final List<int[]> textsAt = new ArrayList<>();

    public class_332(int width) {
        this.width = width;
    }

    public int method_51421() {
        return width;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        fills.add(new int[] {x1, y1, x2, y2, argb});
    }

    public void method_27535(class_327 renderer, class_2561 text, int x, int y, int argb) {
        texts.add(text.toString());
        textsAt.add(new int[] {x, y, argb});
    }
}
