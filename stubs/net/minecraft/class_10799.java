package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

/** Stands in for Minecraft's RenderPipelines: only the GUI textured pipeline. */
public final class class_10799 {
    public static final RenderPipeline field_56883 = new RenderPipeline();

    private class_10799() {
    }
}
