package net.minecraft;

/** Stands in for Minecraft's StatusEffectUtil: the duration text shown for an effect. */
public final class class_1292 {
    private class_1292() {
    }

    /** m:ss, or h:mm:ss from an hour up; an infinite effect gives the translatable infinite text. */
    public static class_2561 method_5577(class_1293 effect, float multiplier, float ticksPerSecond) {
        if (effect.method_5584() == -1) return class_2561.method_43471("effect.duration.infinite");
        int seconds = (int) (effect.method_5584() * multiplier / ticksPerSecond);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        return class_2561.method_43470(hours > 0 ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60)
                                                : String.format("%d:%02d", minutes, seconds % 60));
    }
}
