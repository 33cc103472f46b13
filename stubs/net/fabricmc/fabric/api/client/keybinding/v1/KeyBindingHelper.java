package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.class_304;

/** Stands in for Fabric API's KeyBindingHelper: a registered binding goes live and takes key presses. */
public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    public static class_304 registerKeyBinding(class_304 binding) {
        class_304.LIVE.add(binding);
        return binding;
    }
}
