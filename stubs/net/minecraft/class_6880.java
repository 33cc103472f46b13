package net.minecraft;

import java.util.Optional;

/** Stands in for Minecraft's RegistryEntry: a registered value with its key. */
public record class_6880<T>(T comp_349, class_5321<T> key) {
    /**
     * Always present here; in Minecraft a direct entry has no key.
     */
    public Optional<class_5321<T>> method_40230() {
        return Optional.of(key);
    }
}
