package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.gui.YACLScreen;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_9779;

/**
 * Stands in for Minecraft's client start with Fabric Loader in it (../shared/HOST.md): creates the
 * client, calls the mods' main then client entrypoints, and takes the player's input from standard
 * input as typed commands, one a line, until it ends.
 */
public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        class_310 client = new class_310();
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank() || line.startsWith("#")) continue;
            try {
                run(client, line.trim().split("\\s+"));
            } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
                System.out.println("? " + line);
            }
        }
    }

    private static void run(class_310 client, String[] words) {
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "effect" -> {
                String[] id = words[1].split(":");
                // A duration is typed in seconds and kept as ticks at 20 a second, so "effect
                // minecraft:speed 1 30 7cafc6" gives amplifier 1 and 600 ticks, and "inf" gives
                // -1.
                int duration = words[3].equals("inf") ? -1 : Integer.parseInt(words[3]) * 20;
                class_6880<class_1291> effect = new class_6880<>(new class_1291(Integer.parseInt(words[4], 16)),
                                                                 new class_5321<>(class_2960.method_60655(id[0], id[1])));
                client.field_1724.addEffect(new class_1293(effect, Integer.parseInt(words[2]), duration));
            }
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    client.field_1724.tickEffects();
                    ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                }
            }
            case "key" -> {
                int code = Integer.parseInt(words[1]);
                // Code 256, GLFW's Escape, closes any open screen without asking method_25421,
                // where the game's Screen closes only if that returns true.
                if (code != 256) {
                    class_304.press(code);
                } else if (screen != null) {
                    screen.method_25419();
                }
            }
            case "click" -> {
                class_11909 click = click(words);
                if (screen != null) ScreenMouseEvents.beforeMouseClick(screen).invoker().beforeMouseClick(screen, click);
            }
            case "release" -> {
                class_11909 click = click(words);
                if (screen != null) ScreenMouseEvents.beforeMouseRelease(screen).invoker().beforeMouseRelease(screen, click);
            }
            case "frame" -> {
                int mouseX = words.length > 1 ? Integer.parseInt(words[1]) : 0;
                int mouseY = words.length > 1 ? Integer.parseInt(words[2]) : 0;
                float tickDelta = words.length > 3 ? Float.parseFloat(words[3]) : 0;
                class_332 context = new class_332(client);
                HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779(tickDelta));
                if (screen != null) screen.method_25394(context, mouseX, mouseY, tickDelta);
            }
            case "modmenu" -> {
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    // Each modmenu entrypoint's screen is set in turn, with the screen before it
                    // as parent, so with several the last stays open; Mod Menu opens only the
                    // chosen mod's screen.
                    client.method_1507(api.getModConfigScreenFactory().create(client.field_1755));
                }
            }
            case "set" -> configScreen(screen).set(String.join(" ", Arrays.copyOfRange(words, 1, words.length - 1)), words[words.length - 1]);
            case "save" -> configScreen(screen).save();
            default -> throw new IllegalArgumentException(words[0]);
        }
    }

    private static class_11909 click(String[] words) {
        return new class_11909(Double.parseDouble(words[1]), Double.parseDouble(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 0);
    }

    private static YACLScreen configScreen(class_437 screen) {
        if (screen instanceof YACLScreen config) return config;
        throw new IllegalArgumentException("no config screen open");
    }
}
