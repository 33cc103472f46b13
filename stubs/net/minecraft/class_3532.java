package net.minecraft;

/** Stands in for Minecraft's MathHelper: only its two clamps. */
public final class class_3532 {
    private class_3532() {
    }

    public static float method_15363(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }

    public static int method_15340(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
