package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stands in for YACL's integer slider: a whole number kept inside its range and rounded to its step. */
public final class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min;
    private int max;
    private int step = 1;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    @Override
    public Integer parse(String text) {
        int value = Math.max(min, Math.min(Integer.parseInt(text), max));
        return Math.min(min + Math.round((value - min) / (float) step) * step, max);
    }
}
