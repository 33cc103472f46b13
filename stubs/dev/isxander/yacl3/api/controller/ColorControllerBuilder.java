package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

import java.awt.Color;

/** Stands in for YACL's colour picker: rrggbb in hex, an opaque colour. */
public interface ColorControllerBuilder extends ControllerBuilder<Color> {
    static ColorControllerBuilder create(Option<Color> option) {
        return text -> new Color(Integer.parseInt(text, 16));
    }
}
