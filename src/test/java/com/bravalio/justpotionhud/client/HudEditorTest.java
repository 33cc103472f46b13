/*
 * Checks the HUD editor end to end. Start.run feeds one command a line, Start.lines keeps only the
 * printed screen and sprite lines, and the saved config file is read back afterwards. Key 344
 * (Right Shift) toggles the editor and key 256 (Escape) closes it. A left press on the HUD, a
 * frame carrying the mouse position and a release drag the HUD to a new hudX and hudY.
 */
package com.bravalio.justpotionhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudEditorTest {
    @Test
    void rightShiftOpensTheEditorAndTheHudIsDraggedIntoPlace(@TempDir Path dir) throws Exception {
        // The unplaced HUD of one effect is centred at y 107; the press grabs it 5 right and 3 down.
        String out = Start.run(dir, "effect minecraft:speed 0 60 33ebff", "key 344", "tick",
                               "click 15 110", "frame 115 30", "release 115 30", "key 256", "frame", "key 344", "tick");
        // The frame that carries the drag still draws the icon at 10,107. The moved HUD shows on
        // the frame after Escape at 110,27, which is 115 − 5 and 30 − 3: it keeps the grab offset
        // from the click at 15,110.
        assertEquals(List.of("screen HudEditorScreen",
                             "sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=18.0 h=18.0 alpha=1.0",
                             "screen none",
                             "sprite minecraft:mob_effect/speed x=110.0 y=27.0 w=18.0 h=18.0 alpha=1.0",
                             "screen HudEditorScreen"),
                     Start.lines(out, "screen", "sprite"));
        JsonObject config = Start.readConfig(dir);
        // The file holds the same 110,27 that the last drawn frame used.
        assertEquals(110.0f, config.get("hudX").getAsFloat());
        assertEquals(27.0f, config.get("hudY").getAsFloat());
    }

    @Test
    void dragRules(@TempDir Path dir) throws Exception {
        String out = Start.run(dir, "effect minecraft:speed 0 60 33ebff", "key 344", "tick",
                               // A right-button press, then a left press outside the box: neither drags.
                               "click 15 110 1", "frame 115 30", "release 115 30 1",
                               "click 200 200", "frame 115 30", "release 115 30",
                               // Right Shift closes the open editor.
                               "key 344", "tick", "frame",
                               // The HUD stays at least 20 pixels on the 427 pixel wide screen; the release saves it.
                               "key 344", "tick", "click 15 110", "frame 500 30", "release 500 30");
        // The right-button press and the press outside the box leave the icon at 10,107 on both
        // their frames and on the frame after the editor closes. The frame at 500,30 also still
        // shows 10,107.
        assertEquals(List.of("screen HudEditorScreen",
                             "sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=18.0 h=18.0 alpha=1.0",
                             "sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=18.0 h=18.0 alpha=1.0",
                             "screen none",
                             "sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=18.0 h=18.0 alpha=1.0",
                             "screen HudEditorScreen",
                             "sprite minecraft:mob_effect/speed x=10.0 y=107.0 w=18.0 h=18.0 alpha=1.0"),
                     Start.lines(out, "screen", "sprite"));
        // With the grab offset, 500 − 5 = 495, which is over 427 − 20 = 407, so hudX stops at 407.
        // No Escape follows, so the release alone wrote the file.
        assertEquals(407.0f, Start.readConfig(dir).get("hudX").getAsFloat());
    }
}
