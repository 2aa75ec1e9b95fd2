// Stand-in for Minecraft's client player: a position and yaw that the launcher sets, and messages printed.
package net.minecraft;

public class class_746 {
    public double x;
    public double y = 64;
    public double z;
    public float yaw;

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public float method_36454() { return yaw; }

    public void method_7353(class_2561 text, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "[chat] ") + text);
    }
}
