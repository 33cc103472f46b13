package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

/** Stands in for YACL's float slider: a number kept inside its range and rounded to its step. */
public final class FloatSliderControllerBuilder implements ControllerBuilder<Float> {
    private float min;
    private float max;
    private float step;

    /**
     * The option is ignored in this stub, whereas YACL's create builds the slider's controller for
     * that option.
     */
    public static FloatSliderControllerBuilder create(Option<Float> option) {
        return new FloatSliderControllerBuilder();
    }

    public FloatSliderControllerBuilder range(float min, float max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public FloatSliderControllerBuilder step(float step) {
        this.step = step;
        return this;
    }

    @Override
    public Float parse(String text) {
        double value = Math.max(min, Math.min(Float.parseFloat(text), max));
        return (float) Math.min(min + Math.round((value - min) / step) * (double) step, max);
    }
}
