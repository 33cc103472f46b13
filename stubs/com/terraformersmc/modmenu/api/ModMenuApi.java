package com.terraformersmc.modmenu.api;

/** Stands in for Mod Menu's entrypoint type ("modmenu"): a mod offers its settings screen here. */
public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
