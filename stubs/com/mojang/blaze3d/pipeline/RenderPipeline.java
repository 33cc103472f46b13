package com.mojang.blaze3d.pipeline;

/** Stands in for Minecraft's render pipeline: nothing is rendered here, so it holds nothing. */
public class RenderPipeline {
}
