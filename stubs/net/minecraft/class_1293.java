package net.minecraft;

/**
 * Stands in for Minecraft's StatusEffectInstance: the effect, its amplifier (0 is level I) and its
 * duration in ticks, -1 for infinite.
 */
public class class_1293 {
    private final class_6880<class_1291> effect;
    private final int amplifier;
    private int duration;

    public class_1293(class_6880<class_1291> effect, int amplifier, int duration) {
        this.effect = effect;
        this.amplifier = amplifier;
        this.duration = duration;
    }

    public String method_5586() {
        class_2960 id = effect.method_40230().orElseThrow().method_29177();
        return "effect." + id.method_12836() + "." + id.method_12832();
    }

    public int method_5578() {
        return amplifier;
    }

    public int method_5584() {
        return duration;
    }

    public class_6880<class_1291> method_5579() {
        return effect;
    }

    /** One tick off a finite duration; false once it has run out. */
    public boolean tick() {
        if (duration > 0) duration--;
        return duration != 0;
    }
}
