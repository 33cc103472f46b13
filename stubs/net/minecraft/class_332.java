package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stands in for Minecraft's DrawContext. Nothing is rendered: each draw prints one line, its
 * position and size in screen pixels through the current matrix.
 */
public class class_332 {
    private final class_310 client;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(class_310 client) {
        this.client = client;
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    public int method_51443() {
        return client.scaledHeight;
    }

    public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        System.out.println("text \"" + text + "\" x=" + at.x + " y=" + at.y + " color=" + String.format("%08x", color) + " shadow=" + shadow);
    }

    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_71501(pipeline, sprite, x, y, width, height, 1.0f);
    }

    public void method_71501(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height, float alpha) {
        // Prints in place of drawing: the position goes through translation and scale, the size
        // only through scale and rotation, so a scaled sprite reports its drawn size.
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        Vector2f size = matrices.transformDirection(width, height, new Vector2f());
        System.out.println("sprite " + sprite + " x=" + at.x + " y=" + at.y + " w=" + size.x + " h=" + size.y + " alpha=" + alpha);
    }
}
