/*
 * Checks how the HUD draws the player's effects. Each test feeds effects as "effect id amplifier
 * seconds rrggbb", with inf for an effect that never ends. It advances time with tick, draws with
 * frame and compares the printed sprite and text lines. Start.writeConfig replaces the whole
 * settings file, so each case runs on the defaults plus only the keys it writes.
 */
package com.bravalio.justpotionhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudTest {
    /**
     * Speed at amplifier 1 (drawn as level II) for 90 s and poison at amplifier 0 (no numeral) for
     * 8 s, then one frame.
     */
    private static final String[] TWO_EFFECTS = {"effect minecraft:speed 1 90 33ebff", "effect minecraft:poison 0 8 87a363", "frame"};

    @Test
    void startLoadsTheModFromFabricModJson(@TempDir Path dir) throws Exception {
        // The mod's entrypoint ran at start if its log line is in the combined output.
        assertTrue(Start.run(dir).contains("INFO justpotionhud - Hello Fabric world!"));
    }

    /**
     * Each effect is an 18 pixel icon at x 10, with its name at x 30 and its duration 10 lower.
     * Rows are 26 apart, so they sit at 94 and 120. Poison's 8 s is under the warning threshold,
     * so only its duration turns ff5555; the name keeps the effect colour.
     */
    @Test
    void drawsThePlayersEffectsEachFrame(@TempDir Path dir) throws Exception {
        // Two rows of 26 centred on the 240 pixel screen: the first at y 94.
        assertEquals(List.of("sprite minecraft:mob_effect/speed x=10.0 y=94.0 w=18.0 h=18.0 alpha=1.0",
                             "text \"effect.minecraft.speed II\" x=30.0 y=94.0 color=ff33ebff shadow=true",
                             "text \"1:30\" x=30.0 y=104.0 color=ff33ebff shadow=true",
                             "sprite minecraft:mob_effect/poison x=10.0 y=120.0 w=18.0 h=18.0 alpha=1.0",
                             "text \"effect.minecraft.poison\" x=30.0 y=120.0 color=ff87a363 shadow=true",
                             "text \"0:08\" x=30.0 y=130.0 color=ffff5555 shadow=true"),
                     Start.lines(Start.run(dir, TWO_EFFECTS), "sprite", "text"));
    }

    @Test
    void numeralsAndMinutes(@TempDir Path dir) throws Exception {
        // Amplifiers 3 and 9 show as IV and X. The 150 s and 90 s are 2:30 and 1:30, which
        // minutes-only shows as 2m and 1m, dropping the part minute.
        String[] session = {"effect minecraft:speed 3 150 33ebff", "effect minecraft:haste 9 90 d9c043",
                            "effect minecraft:night_vision 0 inf 1f1fa1", "frame"};
        List<String> roman = Start.lines(Start.run(dir, session), "text");
        assertTrue(roman.get(0).startsWith("text \"effect.minecraft.speed IV\""), roman.toString());
        // Index 2, not 1, because each effect prints a name line and then a duration line.
        assertTrue(roman.get(2).startsWith("text \"effect.minecraft.haste X\""), roman.toString());

        Start.writeConfig(dir, "{\"useRomanNumerals\": false, \"showMinutesOnly\": true}");
        // Each text line is cut down to its quoted string: substring from 5 skips the "text "
        // prefix, and the end stops before " x=".
        List<String> arabic = Start.lines(Start.run(dir, session), "text");
        // An infinite effect keeps its infinite text.
        assertEquals(List.of("\"effect.minecraft.speed 4\"", "\"2m\"", "\"effect.minecraft.haste 10\"", "\"1m\"",
                             "\"effect.minecraft.night_vision\"", "\"effect.duration.infinite\""),
                     arabic.stream().map(line -> line.substring(5, line.indexOf(" x="))).toList());
    }

    @Test
    void warningColourAndBlinkNearExpiry(@TempDir Path dir) throws Exception {
        // Poison starts at 11 s. Twenty ticks take it to 10 s and 80 more to 6 s, one second for
        // every 20 ticks. Each effect prints three lines a frame, so frame two's duration is index
        // 5 and frame three fills 6 to 8. The last frame draws poison at 9 to 11 and night vision
        // at 12 to 14. In the faded frame the text's alpha byte df (223) matches the icon's 0.8755
        // × 255 ≈ 223.
        List<String> lines = Start.lines(Start.run(dir, "effect minecraft:poison 0 11 87a363", "frame",
                                                   "tick 20", "frame", "tick 80", "frame 0 0 0.5",
                                                   "effect minecraft:night_vision 0 inf 1f1fa1", "frame 0 0 0.5"), "sprite", "text");
        // 11 s is over the 10 s threshold; 10 s is at it.
        assertEquals("text \"0:11\" x=30.0 y=117.0 color=ff87a363 shadow=true", lines.get(2));
        assertEquals("text \"0:10\" x=30.0 y=117.0 color=ffff5555 shadow=true", lines.get(5));
        // 6 s left is inside the blink window: icon and text fade together.
        assertEquals(List.of("sprite minecraft:mob_effect/poison x=10.0 y=107.0 w=18.0 h=18.0 alpha=0.87552047",
                             "text \"effect.minecraft.poison\" x=30.0 y=107.0 color=df87a363 shadow=true",
                             "text \"0:06\" x=30.0 y=117.0 color=dfff5555 shadow=true"), lines.subList(6, 9));
        // An infinite effect is never near expiry: no warning colour, no blink.
        assertEquals(List.of("sprite minecraft:mob_effect/night_vision x=10.0 y=120.0 w=18.0 h=18.0 alpha=1.0",
                             "text \"effect.minecraft.night_vision\" x=30.0 y=120.0 color=ff1f1fa1 shadow=true",
                             "text \"effect.duration.infinite\" x=30.0 y=130.0 color=ff1f1fa1 shadow=true"), lines.subList(12, 15));
    }

    @Test
    void layoutOptions(@TempDir Path dir) throws Exception {
        Start.writeConfig(dir, "{\"horizontalDisplay\": true}");
        // In horizontal layout the icons sit side by side 31 apart (x 10 and 41) on the same y 94.
        // Each has only its duration, 20 below the icon, and no name line.
        assertEquals(List.of("sprite minecraft:mob_effect/speed x=10.0 y=94.0 w=18.0 h=18.0 alpha=1.0",
                             "text \"1:30\" x=7.0 y=114.0 color=ff33ebff shadow=true",
                             "sprite minecraft:mob_effect/poison x=41.0 y=94.0 w=18.0 h=18.0 alpha=1.0",
                             "text \"0:08\" x=38.0 y=114.0 color=ffff5555 shadow=true"),
                     Start.lines(Start.run(dir, TWO_EFFECTS), "sprite", "text"));

        // Trimmed to one effect, centred by the trimmed count.
        Start.writeConfig(dir, "{\"maxEffects\": 1}");
        // With maxEffects 1 only speed is drawn, centred as a single row at 107 rather than 94.
        // The horizontalDisplay written before no longer applies.
        assertEquals(List.of("sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=18.0 h=18.0 alpha=1.0",
                             "text \"effect.minecraft.speed II\" x=30.0 y=107.0 color=ff33ebff shadow=true",
                             "text \"1:30\" x=30.0 y=117.0 color=ff33ebff shadow=true"),
                     Start.lines(Start.run(dir, TWO_EFFECTS), "sprite", "text"));

        // Scaled about the HUD's origin, which itself is not scaled.
        Start.writeConfig(dir, "{\"scale\": 2.0, \"hudY\": 30.0}");
        List<String> scaled = Start.lines(Start.run(dir, TWO_EFFECTS), "sprite", "text");
        // With hudY set to 30 the origin is 10,30, and every offset from it doubles, so the icon
        // is 36 wide.
        assertEquals("sprite minecraft:mob_effect/speed x=10.0 y=30.0 w=36.0 h=36.0 alpha=1.0", scaled.get(0));
        // Poison's duration sits 20,36 from the origin unscaled (second row 26 plus 10). Doubled
        // that is 40,72, which gives 50,102.
        assertEquals("text \"0:08\" x=50.0 y=102.0 color=ffff5555 shadow=true", scaled.get(5));

        Start.writeConfig(dir, "{\"enabled\": false}");
        // When disabled, a frame prints no sprite or text at all.
        assertEquals(List.of(), Start.lines(Start.run(dir, TWO_EFFECTS), "sprite", "text"));
    }
}
