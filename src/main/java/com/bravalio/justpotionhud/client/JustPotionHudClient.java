/*
 * Client entry point: loads the config, registers a key that toggles the drag editor, and draws
 * the potion HUD on every HUD render. renderPotionHud copies the player's effects, trims them to
 * maxEffects and places them at hudX/hudY, or at a vertically centred y. It then scales and lays
 * them out in rows or columns. The per-effect helpers choose text, colour and blink alpha.
 * shouldBlink gates blinkAlpha, and withAlpha applies its result. The centring and trimming rules
 * are repeated in HudEditorScreen, so both must change together.
 */
package com.bravalio.justpotionhud.client;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_10799;
import net.minecraft.class_1291;
import net.minecraft.class_1292;
import net.minecraft.class_1293;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_3675;
import net.minecraft.class_6880;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class JustPotionHudClient implements ClientModInitializer {

    private static class_304 hudEditorKey;
    /**
     * Shared with HudEditorScreen, which resets it to false on close so the next key press opens
     * the editor again.
     */
    public static boolean isEditorOpen = false;

    private static final class_304.class_11900 KEY_CATEGORY = new class_304.class_11900(class_2960.method_60655("justpotionhud", "category"));

    @Override
    public void onInitializeClient() {
        // Loaded before anything reads HANDLER.instance(), including the first render.
        Config.HANDLER.load();

        // 344 = right shift
        hudEditorKey = KeyBindingHelper.registerKeyBinding(new class_304("key.justpotionhud.editor", class_3675.class_307.field_1668, 344, KEY_CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops so that every queued press is consumed in this tick; each press flips the
            // state, so two presses within one tick cancel out.
            while (hudEditorKey.method_1436()) {
                isEditorOpen = !isEditorOpen;
                if (isEditorOpen) {
                    client.method_1507(new HudEditorScreen(client.field_1755));
                } else {
                    // Closing by key sets no screen and skips the editor's own close path, so the
                    // position is saved only by the release handler.
                    client.method_1507(null);
                }
            }
        });

        HudRenderCallback.EVENT.register(this::renderPotionHud);
    }

    // ── Name formatting ───────────────────────────────────────────

    private String formatEffectName(class_1293 effect, Config config) {
        class_2561 base = class_2561.method_43471(effect.method_5586());
        int amplifier = effect.method_5578();
        if (amplifier > 0) {
            // The amplifier is zero-based, so amplifier 1 shows as "II", or as "2" with Roman
            // numerals off.
            String numeral = config.useRomanNumerals ? toRoman(amplifier + 1) : String.valueOf(amplifier + 1);
            return base.getString() + " " + numeral;
        }
        return base.getString();
    }

    private String toRoman(int n) {
        // Covers 1 to 9 exactly; anything 10 or above prints "X".
        if (n >= 10) return "X";
        if (n == 9)  return "IX";
        if (n >= 5)  return "V" + "I".repeat(n - 5);
        if (n == 4)  return "IV";
        return "I".repeat(n);
    }

    // ── Timer formatting ──────────────────────────────────────────

    private String formatDuration(class_1293 effect, Config config) {
        // An infinite effect (-1) keeps the vanilla text below.
        if (config.showMinutesOnly && effect.method_5584() >= 0) {
            // Integer division truncates, so 3000 ticks gives 150 s and shows "2m".
            return (effect.method_5584() / 20 / 60) + "m";
        }
        return class_1292.method_5577(effect, 1.0f, 20.0f).getString();
    }

    // ── Blink helpers ─────────────────────────────────────────────

    /**
     * Returns an alpha value (0.0–1.0) for the current blink frame.
     * Uses a smooth cosine wave between 0.15 (dim) and 1.0 (full).
     */
    private float blinkAlpha(class_1293 effect, Config config, float tickDelta) {
        // ticksElapsed counts up from 0 as the effect enters the blink window; 120 ticks remaining
        // at threshold 6 gives 0.
        int blinkWindowTicks = config.blinkThreshold * 20;
        float duration = effect.method_5584() - tickDelta;
        int ticksElapsed = blinkWindowTicks - (int) duration;
        // Maps ticks in [blinkThreshold, 0] to a smooth oscillation
        // Oscillation speeds up as expiry gets closer
        float period;
        // The period is picked from the remaining ticks, where a shorter period means faster
        // pulsing.
        if (duration > 60) {
            period = 8f;
        } else if (duration > 40) {
            period = 6.4f;
        } else {
            period = 6.0952387f;
        }

        // The wave runs 0 to 1; with period 8 and ticksElapsed 4, cos(pi) is -1, giving 0 and so
        // an alpha of 0.15.
        float wave = (float) (0.5 + 0.5 * Math.cos(2 * Math.PI * ticksElapsed / period));
        return class_3532.method_15363(0.15f + 0.85f * wave, 0f, 1f);
    }

    private boolean shouldBlink(class_1293 effect, Config config) {
        // Threshold in seconds converted to ticks: 6 s is 120 ticks. An infinite effect (-1) never
        // blinks.
        return config.blinkWarning && effect.method_5584() >= 0 && effect.method_5584() <= config.blinkThreshold * 20;
    }

    // ── Color helpers ─────────────────────────────────────────────

    /** Apply alpha to an ARGB color. */
    private int withAlpha(int color, float alpha) {
        // Replaces any alpha already in the colour; alpha 0.5 gives 127, or 0x7F.
        int a = class_3532.method_15340((int)(alpha * 255), 0, 255);
        return (a << 24) | (color & 0x00FFFFFF);
    }

    private int resolveColor(class_1293 effect, Config config, boolean isDuration) {
        // Integer seconds, so 10.9 s left already counts as 10 and triggers the warning; an infinite
        // effect (-1) never does.
        if (isDuration && config.warningIndicator && effect.method_5584() >= 0 && effect.method_5584() / 20 <= config.warningThreshold) {
            return config.warningColor;
        }
        if (config.useEffectColors) {
            // ORs in an opaque alpha byte, since the effect colour is RGB only.
            return 0xFF000000 | effect.method_5579().comp_349().method_5556();
        }
        return config.hudColor;
    }

    // ── Icon rendering ────────────────────────────────────────────

    private void drawIcon(class_332 context, class_1293 effect, int x, int y, float alpha) {
        // Builds the sprite id from the effect's registry key by prefixing "mob_effect/" to its
        // path; an effect without a key draws no icon.
        class_6880<class_1291> effectType = effect.method_5579();
        effectType.method_40230().ifPresent(key -> {
            class_2960 spriteId = key.method_29177();
            class_2960 iconId = class_2960.method_60655(spriteId.method_12836(), "mob_effect/" + spriteId.method_12832());
            // Full alpha uses the plain 18×18 blit; below 1 the alpha-taking overload fades the
            // icon with the text.
            if (alpha >= 1.0f) {
                context.method_52706(class_10799.field_56883, iconId, x, y, 18, 18);
            } else {
                context.method_71501(class_10799.field_56883, iconId, x, y, 18, 18, alpha);
            }
        });
    }

    // ── Main render ───────────────────────────────────────────────

    private void renderPotionHud(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        // Bails out before touching the config when no player exists, such as on the title screen.
        if (client.field_1724 == null) return;

        Config config = Config.HANDLER.instance();
        if (!config.enabled) return;

        Collection<class_1293> effects = client.field_1724.method_6026();
        if (effects.isEmpty()) return;

        class_327 textRenderer = client.field_1772;
        // Used as tickDelta so the blink phase moves smoothly between ticks.
        float tickDelta = tickCounter.method_60637(true);

        // Clamp list to maxEffects
        List<class_1293> list = new ArrayList<>(effects);
        // subList is a view of this fresh copy, so trimming never touches the player's own
        // collection.
        if (config.maxEffects > 0 && list.size() > config.maxEffects) {
            list = list.subList(0, config.maxEffects);
        }

        // Centring uses the scaled-screen height and the unscaled 26-pixel row height, matching
        // getEffectiveY in the editor.
        int x = (int) config.hudX;
        // Same centring as the editor, by the trimmed count.
        int y = (config.hudY <= -9999) ? context.method_51443() / 2 - (list.size() * 26) / 2 : (int) config.hudY;

        // Every offset below is in unscaled units around hudX/hudY; the matching popMatrix at the
        // end must stay, or later HUD drawing inherits this transform.
        context.method_51448().pushMatrix();
        context.method_51448().translate(x, y);
        context.method_51448().scale(config.scale, config.scale);

        if (config.horizontalDisplay) {
            for (int i = 0; i < list.size(); i++) {
                class_1293 effect = list.get(i);
                // 31-pixel columns; the name is never drawn here, and showName only chooses
                // whether the duration goes under the icon or beside it.
                int xOffset = i * 31;

                boolean blink = shouldBlink(effect, config);
                float alpha = blink ? blinkAlpha(effect, config, tickDelta) : 1f;

                if (config.showIcon) {
                    drawIcon(context, effect, xOffset, 0, alpha);
                }
                if (config.showDuration) {
                    String duration = formatDuration(effect, config);
                    int baseColor = resolveColor(effect, config, true);
                    int durationColor = blink ? withAlpha(baseColor, alpha) : baseColor;
                    if (config.showName) {
                        // Centres the duration under the 18-pixel icon; text wider than 18 starts
                        // left of the column.
                        context.method_51433(textRenderer, duration, xOffset + (18 - textRenderer.method_1727(duration)) / 2, 20, durationColor, config.shadow);
                    } else {
                        context.method_51433(textRenderer, duration, xOffset + 20, 5, durationColor, config.shadow);
                    }
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                class_1293 effect = list.get(i);
                int yOffset = i * 26;

                boolean blink = shouldBlink(effect, config);
                float alpha = blink ? blinkAlpha(effect, config, tickDelta) : 1f;

                if (config.showIcon) {
                    drawIcon(context, effect, 0, yOffset, alpha);
                }

                int textX = config.showIcon ? 20 : 0;
                int textY = yOffset;

                // Duration-only rows push the single line down 5 to sit level with the icon.
                if (!config.showName && config.showDuration) {
                    String duration = formatDuration(effect, config);
                    int baseColor = resolveColor(effect, config, true);
                    int durationColor = blink ? withAlpha(baseColor, alpha) : baseColor;
                    context.method_51433(textRenderer, duration, textX, yOffset + 5, durationColor, config.shadow);
                } else {
                    if (config.showName) {
                        int baseColor = resolveColor(effect, config, false);
                        int nameColor = blink ? withAlpha(baseColor, alpha) : baseColor;
                        context.method_51433(textRenderer, formatEffectName(effect, config), textX, textY, nameColor, config.shadow);
                        textY += 10;
                    }
                    if (config.showDuration) {
                        String duration = formatDuration(effect, config);
                        int baseColor = resolveColor(effect, config, true);
                        int durationColor = blink ? withAlpha(baseColor, alpha) : baseColor;
                        context.method_51433(textRenderer, duration, textX, textY, durationColor, config.shadow);
                    }
                }
            }
        }

        context.method_51448().popMatrix();
    }
}
