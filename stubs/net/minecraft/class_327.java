package net.minecraft;

/** Stands in for Minecraft's TextRenderer: a fixed-width font, 6 pixels a character, the stand-in's own choice. */
public class class_327 {
    public int method_1727(String text) {
        return 6 * text.length();
    }
}
