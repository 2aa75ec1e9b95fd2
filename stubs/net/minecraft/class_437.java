// Stand-in for Minecraft's screen (chat, inventory, a menu): the mod only tests it against null.
package net.minecraft;

public class class_437 {
}
