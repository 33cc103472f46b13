package net.minecraft;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Minecraft's ClientPlayerEntity: only its status effects, in the order given, one for
 * each effect id.
 */
public class class_746 {
    private final Map<String, class_1293> effects = new LinkedHashMap<>();

    public Collection<class_1293> method_6026() {
        return effects.values();
    }

    /** Gives the effect, in place of one with the same id. */
    public void addEffect(class_1293 effect) {
        effects.put(effect.method_5586(), effect);
    }

    /** One tick: durations drop, effects that run out are removed. */
    public void tickEffects() {
        effects.values().removeIf(effect -> !effect.tick());
    }
}
