package net.minecraft;

/** Stands in for Minecraft's RegistryKey: the Identifier a value is registered under. */
public record class_5321<T>(class_2960 method_29177) {
}
