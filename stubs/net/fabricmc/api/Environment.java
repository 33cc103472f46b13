package net.fabricmc.api;

/** Stands in for Fabric Loader's mark of classes that belong to one side only. */
public @interface Environment {
    EnvType value();
}
