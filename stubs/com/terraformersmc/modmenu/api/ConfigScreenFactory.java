package com.terraformersmc.modmenu.api;

import net.minecraft.class_437;

/** Stands in for Mod Menu's factory of a mod's settings screen, built over the screen it returns to. */
@FunctionalInterface
public interface ConfigScreenFactory<S extends class_437> {
    S create(class_437 parent);
}
