package net.minecraft;

/**
 * Stands in for Minecraft's Screen: its size in scaled GUI pixels and the client, set by the client
 * when the screen is set, and the calls a screen overrides. Draws nothing of its own.
 */
public class class_437 {
    protected class_310 field_22787;
    protected int field_22789;
    protected int field_22790;

    /**
     * The title is dropped; Minecraft's Screen keeps it.
     */
    protected class_437(class_2561 title) {
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float tickDelta) {
    }

    /** Leaves no screen open. */
    public void method_25419() {
        field_22787.method_1507(null);
    }

    public boolean method_25421() {
        return true;
    }

    public void method_25420(class_332 context, int mouseX, int mouseY, float tickDelta) {
    }
}
