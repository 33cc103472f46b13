package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stands in for YACL's tick box: true or false. */
public interface TickBoxControllerBuilder extends ControllerBuilder<Boolean> {
    static TickBoxControllerBuilder create(Option<Boolean> option) {
        return text -> switch (text) {
            case "true" -> true;
            case "false" -> false;
            default -> throw new IllegalArgumentException(text);
        };
    }
}
