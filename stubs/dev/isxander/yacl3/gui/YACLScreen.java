package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_332;
import net.minecraft.class_437;

/**
 * Stands in for YACL's settings screen: draws its title and one line a option with its pending
 * value. Typed values stay pending until save; close returns to the parent without applying.
 */
public class YACLScreen extends class_437 {
    private final YetAnotherConfigLib config;
    private final class_437 parent;
    private final List<Option<?>> options = new ArrayList<>();

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title());
        this.config = config;
        this.parent = parent;
        for (ConfigCategory category : config.categories()) {
            for (OptionGroup group : category.groups()) options.addAll(group.options());
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float tickDelta) {
        context.method_51433(field_22787.field_1772, config.title().getString(), 10, 10, 0xFFFFFFFF, true);
        for (int i = 0; i < options.size(); i++) {
            Option<?> option = options.get(i);
            context.method_51433(field_22787.field_1772, option.name().getString() + ": " + option.pendingValue(), 10, 24 + 12 * i, 0xFFFFFFFF, true);
        }
    }

    /** The option of that whole name takes the typed value; an unknown name throws IllegalArgumentException. */
    public void set(String name, String typed) {
        options.stream().filter(option -> option.name().getString().equals(name)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException(name)).requestSet(typed);
    }

    /** Every pending value goes through its binding, then the save action runs. */
    public void save() {
        options.forEach(Option::applyValue);
        config.saveFunction().run();
    }

    @Override
    public void method_25419() {
        field_22787.method_1507(parent);
    }
}
