package net.fabricmc.fabric.api.client.screen.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_11909;
import net.minecraft.class_437;

/**
 * Stands in for Fabric API's ScreenMouseEvents: one before-click and one before-release event a
 * screen, fired by the host's mouse presses and releases, made fresh each time the screen is set.
 */
public final class ScreenMouseEvents {
    private static final Map<class_437, Event<BeforeMouseClick>> CLICK = new HashMap<>();
    private static final Map<class_437, Event<BeforeMouseRelease>> RELEASE = new HashMap<>();

    private ScreenMouseEvents() {
    }

    public static Event<BeforeMouseClick> beforeMouseClick(class_437 screen) {
        return CLICK.computeIfAbsent(screen, s -> new Event<>(listeners -> (target, click) -> {
            for (BeforeMouseClick listener : listeners) listener.beforeMouseClick(target, click);
        }));
    }

    public static Event<BeforeMouseRelease> beforeMouseRelease(class_437 screen) {
        return RELEASE.computeIfAbsent(screen, s -> new Event<>(listeners -> (target, click) -> {
            for (BeforeMouseRelease listener : listeners) listener.beforeMouseRelease(target, click);
        }));
    }

    /** Drops the screen's events, so the next init registers on fresh ones. */
    public static void clear(class_437 screen) {
        CLICK.remove(screen);
        RELEASE.remove(screen);
    }

    @FunctionalInterface
    public interface BeforeMouseClick {
        void beforeMouseClick(class_437 screen, class_11909 click);
    }

    @FunctionalInterface
    public interface BeforeMouseRelease {
        void beforeMouseRelease(class_437 screen, class_11909 click);
    }
}
