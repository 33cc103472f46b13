package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Minecraft's KeyBinding: a key code and the presses queued on it. Only bindings made
 * live (Fabric API's KeyBindingHelper) take presses.
 */
public class class_304 {
    public static final List<class_304> LIVE = new ArrayList<>();

    private final int code;
    private int presses;

    /**
     * Only the code is kept; the translation key, type and category are dropped, which Minecraft's
     * KeyBinding keeps.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
        this.code = code;
    }

    /** A key press, queued on each live binding bound to that code. */
    public static void press(int code) {
        for (class_304 binding : LIVE) {
            if (binding.code == code) binding.presses++;
        }
    }

    public boolean method_1436() {
        if (presses == 0) return false;
        presses--;
        return true;
    }

    /** Stands in for KeyBinding.Category. */
    public record class_11900(class_2960 id) {
    }
}
