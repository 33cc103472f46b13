/*
 * Full-screen editor that lets the player drag the potion HUD with the left mouse button while the
 * world stays visible. A click handler tests the press against a box computed from the same sizes
 * the renderer uses. Each frame, while dragging, the HUD position follows the mouse and is clamped
 * to the screen. The config is saved on release and again on close. Closing also clears
 * JustPotionHudClient.isEditorOpen so the toggle key stays in step.
 */
package com.bravalio.justpotionhud.client;

import java.util.Collection;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class HudEditorScreen extends class_437 {

    /**
     * Screen shown again when the editor closes; the key handler passes whatever screen was open
     * when the editor was toggled on.
     */
    private final class_437 parent;
    private boolean dragging = false;
    /**
     * Mouse position minus HUD origin at the moment of the press, so the grabbed point stays under
     * the cursor while dragging.
     */
    private int dragOffsetX = 0;
    private int dragOffsetY = 0;

    public HudEditorScreen(class_437 parent) {
        super(class_2561.method_43470("HUD Editor"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        // Registered in init on this screen instance, so each opening of the editor gets its own
        // handlers.
        ScreenMouseEvents.beforeMouseClick(this).register((screen, event) -> {
            // Only button 0 (left) starts a drag.
            if (event.method_74245() != 0) return;

            Config config = Config.HANDLER.instance();
            int effectCount = getEffectCount();
            float effectiveY = getEffectiveY(config, effectCount);

            float[] bounds = getBoxBounds(config, effectiveY, effectCount);

            if (event.comp_4798() >= bounds[0] && event.comp_4798() <= bounds[2] &&
                event.comp_4799() >= bounds[1] && event.comp_4799() <= bounds[3]) {
                dragging = true;
                // Turns the centring sentinel into the actual centred y before the offset is
                // taken, so the HUD does not jump at the start of a drag.
                if (config.hudY <= -9999) config.hudY = effectiveY;
                dragOffsetX = (int) event.comp_4798() - (int) config.hudX;
                dragOffsetY = (int) event.comp_4799() - (int) config.hudY;
            }
        });

        ScreenMouseEvents.beforeMouseRelease(this).register((screen, event) -> {
            if (event.method_74245() == 0 && dragging) {
                dragging = false;
                Config.HANDLER.save();
            }
        });
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float tickDelta) {
        if (dragging) {
            Config config = Config.HANDLER.instance();
            // Clamped to [0, width - 20]; for example, a width of 427 limits hudX to 407.
            config.hudX = Math.max(0, Math.min(mouseX - dragOffsetX, this.field_22789 - 20));
            config.hudY = Math.max(0, Math.min(mouseY - dragOffsetY, this.field_22790 - 20));
        }
    }

    private int getEffectCount() {
        class_310 mc = class_310.method_1551();
        // Returns 1 when there is no player or no effects, so the box never collapses to zero
        // height.
        if (mc.field_1724 == null) return 1;
        Collection<class_1293> effects = mc.field_1724.method_6026();
        // Trimmed to maxEffects, as the renderer draws.
        int maxEffects = Config.HANDLER.instance().maxEffects;
        return Math.max(1, maxEffects > 0 ? Math.min(effects.size(), maxEffects) : effects.size());
    }

    private float getEffectiveY(Config config, int effectCount) {
        // Same centring as the renderer: with a height of 240 and 3 effects, 120 - 78 / 2 gives
        // 81.
        return config.hudY <= -9999 ? (this.field_22790 / 2.0f - (effectCount * 26) / 2.0f) : config.hudY;
    }

    /**
     * Returns {x1, y1, x2, y2}; the sizes are in unscaled units, multiplied by scale and padded by
     * 4 on every side. Vertical with icon and name at scale 1, hudX 10, y 81 and 3 effects gives w
     * 116, h 78 and bounds {6, 77, 130, 163}.
     */
    private float[] getBoxBounds(Config config, float hudY, int effectCount) {
        float scale = config.scale;
        float baseX = config.hudX;
        float baseY = hudY;

        float w, h;

        if (config.horizontalDisplay) {
            // Horizontal columns are 31 wide; the extra 40 covers the duration text drawn to the
            // right of the icon when no name is shown.
            float offset = (!config.showName && config.showDuration) ? 40.0f : 10.0f;
            w = 31.0f * effectCount + offset;
            h = (config.showName && config.showDuration) ? 31.0f : 20.0f;
        } else {
            float preOffset = config.showIcon ? 20.0f : 0.0f;
            float postOffset = (config.showName || config.showDuration) ? 96.0f : 0.0f;
            w = Math.max(preOffset + postOffset, 20.0f);
            h = effectCount * 26.0f;
        }

        float pad = 4f;
        float x1 = baseX - pad;
        float y1 = baseY - pad;
        float x2 = baseX + w * scale + pad;
        float y2 = baseY + h * scale + pad;

        return new float[]{x1, y1, x2, y2};
    }

    @Override
    public void method_25419() {
        // Saves first so the final position persists even when the editor is closed without a
        // mouse release.
        Config.HANDLER.save();
        JustPotionHudClient.isEditorOpen = false;
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public boolean method_25421() {
        return false;
    }

    // No background, so the world and HUD stay visible while editing.
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}
}
