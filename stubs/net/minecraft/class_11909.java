package net.minecraft;

/** Stands in for Minecraft's Click: where the mouse was pressed, in scaled GUI pixels, and its button. */
public record class_11909(double comp_4798, double comp_4799, int button) {
    public int method_74245() {
        return button;
    }
}
