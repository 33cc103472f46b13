package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.class_2561;

/**
 * Stands in for YACL's Option: a name, a binding and a controller. The pending value starts from the
 * binding's getter, takes typed values through the controller and goes through the setter on apply.
 */
public final class Option<T> {
    private final class_2561 name;
    private final Consumer<T> setter;
    private final ControllerBuilder<T> controller;
    private T pendingValue;

    private Option(class_2561 name, Supplier<T> getter, Consumer<T> setter, Function<Option<T>, ControllerBuilder<T>> controller) {
        this.name = name;
        this.setter = setter;
        this.pendingValue = getter.get();
        this.controller = controller.apply(this);
    }

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    public T pendingValue() {
        return pendingValue;
    }

    /** The typed text, read by the controller, becomes the pending value. */
    public void requestSet(String typed) {
        pendingValue = controller.parse(typed);
    }

    public void applyValue() {
        setter.accept(pendingValue);
    }

    public static final class Builder<T> {
        private class_2561 name;
        private Supplier<T> getter;
        private Consumer<T> setter;
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            this.name = name;
            return this;
        }

        /**
         * The description is dropped here, unlike in YACL.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        /**
         * The default value is ignored here. YACL keeps it for the option's reset.
         */
        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            this.getter = getter;
            this.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            return new Option<>(name, getter, setter, controller);
        }
    }
}
