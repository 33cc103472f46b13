package dev.isxander.yacl3.api.controller;

/** Stands in for YACL's controllers: each reads the value a player types for its option. */
public interface ControllerBuilder<T> {
    /** The typed text as a value; text the controller can't read throws IllegalArgumentException. */
    T parse(String text);
}
