package dev.isxander.yacl3.api;

import net.minecraft.class_2561;

/** Stands in for YACL's OptionDescription: the text shown beside an option; the stand-in screen shows none. */
public final class OptionDescription {
    private OptionDescription() {
    }

    public static OptionDescription of(class_2561... description) {
        return new OptionDescription();
    }
}
