package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;

/**
 * Stands in for Minecraft's client (MinecraftClient): one instance, a scaled GUI of 427 x 240, a
 * player in the world and the open screen. Setting a screen prints a line for the start's reader.
 */
public class class_310 {
    private static class_310 instance;

    public final int scaledWidth = 427;
    public final int scaledHeight = 240;
    public final class_746 field_1724 = new class_746();
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;

    public class_310() {
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    /**
     * The screen being replaced gets no removed() call here, unlike Minecraft.
     */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        System.out.println("screen " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) {
            // Fabric API hooks each screen's init in the game: the screen's events start fresh.
            ScreenMouseEvents.clear(screen);
            screen.field_22787 = this;
            screen.field_22789 = scaledWidth;
            screen.field_22790 = scaledHeight;
            screen.method_25426();
        }
    }
}
