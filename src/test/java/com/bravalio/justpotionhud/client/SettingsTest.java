/*
 * Checks two things: the settings file is in force from the first frame, and the Mod Menu settings
 * screen changes those settings. "modmenu" opens the screen, "set <option name> <text>" types into
 * the named option, "save" applies and writes the values, and Escape leaves. The frames drawn
 * after the screen closes and the saved JSON are then compared.
 */
package com.bravalio.justpotionhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    /**
     * Speed at amplifier 2 (III) for 45 s and poison for 30 s.
     */
    private static final String[] TWO_EFFECTS = {"effect minecraft:speed 2 45 33ebff", "effect minecraft:poison 0 30 87a363"};

    @Test
    void savedSettingsAreInForceOnTheFirstFrame(@TempDir Path dir) throws Exception {
        // hudColor is written as the signed int value of 0xFF00FF00. With useEffectColors off the
        // text takes that colour, and scale 2 gives a 36 pixel icon with the text at 10 + 2 × 20 =
        // 50.
        Start.writeConfig(dir, "{\"scale\": 2.0, \"useEffectColors\": false, \"hudColor\": " + 0xFF00FF00 + "}");
        assertEquals(List.of("sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=36.0 h=36.0 alpha=1.0",
                             "text \"effect.minecraft.speed III\" x=50.0 y=107.0 color=ff00ff00 shadow=true"),
                     Start.lines(Start.run(dir, TWO_EFFECTS[0], "frame"), "sprite", "text").subList(0, 2));
    }

    @Test
    void theModMenuScreenChangesAndSavesTheSettings(@TempDir Path dir) throws Exception {
        // Nothing applies until save. Then 00ff00 becomes opaque ff00ff00, and 99 becomes 60, so
        // speed's 45 s falls within the threshold and its duration turns ff5555.
        String out = Start.run(dir, TWO_EFFECTS[0], TWO_EFFECTS[1], "modmenu",
                               "set Scale 1.5", "set Max Effects Shown 1", "set Use Roman Numerals false",
                               "set HUD Text Color 00ff00", "set Use Potion Colors false",
                               // Kept inside the slider's range of 1 to 60.
                               "set Warning Threshold (seconds) 99",
                               "save", "key 256", "frame");
        // Only what is drawn after "screen none", once the settings screen has closed, counts.
        List<String> drawn = Start.lines(out.substring(out.indexOf("screen none")), "sprite", "text");
        // Scale 1.5 gives a 27 pixel icon, the text at 10 + 1.5 × 20 = 40 and the duration at 107
        // + 1.5 × 10 = 122. Only one effect is shown, centred at 107, and its level reads as 3.
        assertEquals(List.of("sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=27.0 h=27.0 alpha=1.0",
                             "text \"effect.minecraft.speed 3\" x=40.0 y=107.0 color=ff00ff00 shadow=true",
                             "text \"0:45\" x=40.0 y=122.0 color=ffff5555 shadow=true"), drawn);
        JsonObject config = Start.readConfig(dir);
        assertEquals(1.5f, config.get("scale").getAsFloat());
        assertEquals(1, config.get("maxEffects").getAsInt());
        assertEquals(false, config.get("useRomanNumerals").getAsBoolean());
        assertEquals(false, config.get("useEffectColors").getAsBoolean());
        assertEquals(0xFF00FF00, config.get("hudColor").getAsInt());
        assertEquals(60, config.get("warningThreshold").getAsInt());

        // Escape without save leaves the settings as they were, in force and in the file.
        String again = Start.run(dir, TWO_EFFECTS[0], TWO_EFFECTS[1], "modmenu", "set Scale 2", "set Max Effects Shown 0", "key 256", "frame");
        assertEquals(drawn, Start.lines(again.substring(again.indexOf("screen none")), "sprite", "text"));
        assertEquals(config, Start.readConfig(dir));
    }
}
