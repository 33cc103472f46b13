package net.minecraft;

/** Stands in for Minecraft's StatusEffect: only its colour, RGB. */
public class class_1291 {
    private final int color;

    public class_1291(int color) {
        this.color = color;
    }

    public int method_5556() {
        return color;
    }
}
