package net.minecraft;

/** Stands in for Minecraft's RenderTickCounter: the partial tick the frame was given. */
public class class_9779 {
    private final float tickProgress;

    public class_9779(float tickProgress) {
        this.tickProgress = tickProgress;
    }

    /**
     * ignoreFreeze is ignored; Minecraft's counter uses it while ticking is frozen.
     */
    public float method_60637(boolean ignoreFreeze) {
        return tickProgress;
    }
}
