/*
 * Keeps the HUD settings as public fields that a YACL Gson serializer stores in justpotionhud.json
 * under the Fabric config directory. The shared HANDLER is loaded once when the client starts. The
 * renderer, the drag editor and the Mod Menu screen all read and write the same HANDLER.instance()
 * object, so a change made in one is seen by the others on their next read. The editor and the
 * menu call HANDLER.save() to write the file back.
 */
package com.bravalio.justpotionhud.client;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.SerialEntry;
import dev.isxander.yacl3.config.v2.api.serializer.GsonConfigSerializerBuilder;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class Config {

    /**
     * Every other class reaches the config through this single handler; the id and the file path
     * must stay stable, or settings saved earlier are no longer found.
     */
    public static ConfigClassHandler<Config> HANDLER = ConfigClassHandler.createBuilder(Config.class)
            .id(class_2960.method_60655("justpotionhud", "config"))
            .serializer((handler) -> GsonConfigSerializerBuilder.create(handler) //
                                   .setPath(FabricLoader.getInstance().getConfigDir().resolve("justpotionhud.json")) //
                                   .build()) //
            .build();

    // ── General ────────────────────────────────────────────────────
    @SerialEntry public boolean enabled             = true;

    // ── Visibility ─────────────────────────────────────────────────
    @SerialEntry public boolean showName            = true;
    /**
     * Turning the icon off also narrows the editor's hit box by 20 and moves vertical-layout text
     * to x 0.
     */
    @SerialEntry public boolean showIcon            = true;
    /**
     * In vertical layout, with the name hidden and the duration shown, the duration sits 5 pixels
     * lower, level with the icon.
     */
    @SerialEntry public boolean showDuration        = true;

    // ── Layout ─────────────────────────────────────────────────────
    @SerialEntry public boolean horizontalDisplay   = false;
    /**
     * Passed as the shadow flag to every text draw.
     */
    @SerialEntry public boolean shadow              = true;
    @SerialEntry public boolean useRomanNumerals    = true;
    /**
     * When on, the text takes the effect's own colour with alpha forced to 0xFF; the warning
     * colour still overrides durations.
     */
    @SerialEntry public boolean useEffectColors     = true;

    // ── Timer formatting ───────────────────────────────────────────
    @SerialEntry public boolean showMinutesOnly     = false;

    // ── Warning ────────────────────────────────────────────────────
    @SerialEntry public boolean warningIndicator    = true;
    /**
     * In seconds; compared against remaining ticks divided by 20.
     */
    @SerialEntry public int warningThreshold        = 10;
    /**
     * Packed ARGB; the top byte is the alpha kept by withAlpha while blinking.
     */
    @SerialEntry public int warningColor            = 0xFFFF5555;

    // ── Blink ──────────────────────────────────────────────────────
    @SerialEntry public boolean blinkWarning        = true;
    /**
     * In seconds; multiplied by 20 for the tick comparison, so 6 gives 120 ticks.
     */
    @SerialEntry public int blinkThreshold          = 6;

    // ── Max effects shown ──────────────────────────────────────────
    @SerialEntry public int maxEffects              = 0;   // 0 = unlimited

    // ── HUD placement ─────────────────────────────────────────────
    @SerialEntry public float hudX                  = 10.0f;
    /**
     * Any value at or below -9999 means "centre vertically by effect count"; the first drag in the
     * editor replaces it with a real position.
     */
    @SerialEntry public float hudY                  = -9999f;
    /**
     * Multiplies the rendered HUD and the editor's hit box alike.
     */
    @SerialEntry public float scale                 = 1.0f;

    // ── Color ──────────────────────────────────────────────────────
    @SerialEntry public int hudColor                = 0xFFFFFFFF;


}
