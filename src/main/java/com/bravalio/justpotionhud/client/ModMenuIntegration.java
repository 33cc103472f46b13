/*
 * Supplies Mod Menu with a YACL settings screen built over the shared Config instance. Each
 * option's binding pairs a default with a getter and setter on Config.HANDLER.instance(), so
 * applied changes reach the same object the renderer reads every frame. The screen's save action
 * is Config.HANDLER::save, which writes them to disk. The slider ranges limit only what the menu
 * can set, and values loaded from the JSON file are not checked here. hudX and hudY have no
 * option; the drag editor sets them. Colour options convert between packed ARGB ints and
 * java.awt.Color.
 */
package com.bravalio.justpotionhud.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.ColorControllerBuilder;
import dev.isxander.yacl3.api.controller.FloatSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import java.awt.Color;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;

@Environment(EnvType.CLIENT)
public class ModMenuIntegration implements ModMenuApi {
    /**
     * Returns a factory, so a new screen, with fresh getter reads, is built each time Mod Menu
     * opens it.
     */
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The parent given by Mod Menu goes to generateScreen, so leaving the config returns
        // there. The colour getters use new Color(int, true), which keeps the stored alpha byte,
        // and getRGB() writes back a packed ARGB value. The defaults new Color(255, 255, 255) and
        // new Color(255, 85, 85) equal Config's 0xFFFFFFFF and 0xFFFF5555, so a reset matches a
        // fresh file. The maxEffects slider runs 0 to 20, where 0 means all. The scale slider runs
        // 0.5 to 2.0 in 0.05 steps. The warning slider runs 1 to 60 s and the blink slider 1 to 30
        // s.
        return parent -> YetAnotherConfigLib.createBuilder() //
                       .title(class_2561.method_43470("JustPotionHUD Config")) //
                       .category(ConfigCategory.createBuilder() //
                                         .name(class_2561.method_43470("Settings")) //

                                         // ── General ───────────────────────────────────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("General")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Enable Mod")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Toggle the entire HUD on or off"))) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().enabled), (val) -> Config.HANDLER.instance().enabled = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Integer>createBuilder() //
                                                                       .name(class_2561.method_43470("Max Effects Shown")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Limit how many effects appear. 0 = show all."))) //
                                                                       .binding(0,(() -> Config.HANDLER.instance().maxEffects), (val) -> Config.HANDLER.instance().maxEffects = val) //
                                                                       .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 20).step(1)) //
                                                                       .build()) //
                                                       .build()) //

                                         // ── Visibility ────────────────────────────────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("Visibility")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Show Effect Name")) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().showName), (val) -> Config.HANDLER.instance().showName = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Show Icon")) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().showIcon), (val) -> Config.HANDLER.instance().showIcon = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Show Duration")) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().showDuration), (val) -> Config.HANDLER.instance().showDuration = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .build()) //

                                         // ── Layout ────────────────────────────────────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("Layout")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Horizontal Display")) //
                                                                       .binding(false,(() -> Config.HANDLER.instance().horizontalDisplay), (val) -> Config.HANDLER.instance().horizontalDisplay = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Text Shadow")) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().shadow), (val) -> Config.HANDLER.instance().shadow = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Use Roman Numerals")) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().useRomanNumerals), (val) -> Config.HANDLER.instance().useRomanNumerals = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Float>createBuilder() //
                                                                       .name(class_2561.method_43470("Scale")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Resize the entire HUD (0.5× – 2.0×)"))) //
                                                                       .binding(1.0f,(() -> Config.HANDLER.instance().scale), (val) -> Config.HANDLER.instance().scale = val) //
                                                                       .controller(opt -> FloatSliderControllerBuilder.create(opt).range(0.5f, 2.0f).step(0.05f)) //
                                                                       .build()) //
                                                       .build()) //

                                         // ── Timer formatting ──────────────────────────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("Timer")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Show Minutes Only")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Show '2m' instead of '2:30'"))) //
                                                                       .binding(false,(() -> Config.HANDLER.instance().showMinutesOnly), (val) -> Config.HANDLER.instance().showMinutesOnly = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .build()) //

                                         // ── Colors (split into two basic options) ─────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("Colors")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Use Potion Colors")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Tint text with each effect's own colour"))) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().useEffectColors), (val) -> Config.HANDLER.instance().useEffectColors = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Color>createBuilder() //
                                                                       .name(class_2561.method_43470("HUD Text Color")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Used when Potion Colors is off"))) //
                                                                       .binding(new Color(255, 255, 255), () -> new Color(Config.HANDLER.instance().hudColor, true), val -> Config.HANDLER.instance().hudColor = val.getRGB()) //
                                                                       .controller(ColorControllerBuilder::create) //
                                                                       .build()) //
                                                       .build()) //

                                         // ── Warning ───────────────────────────────────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("Warning")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Warning Color Change")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Change text colour when duration hits threshold"))) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().warningIndicator), (val) -> Config.HANDLER.instance().warningIndicator = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Color>createBuilder() //
                                                                       .name(class_2561.method_43470("Warning Color")) //
                                                                       .binding(new Color(255, 85, 85), () -> new Color(Config.HANDLER.instance().warningColor, true), val -> Config.HANDLER.instance().warningColor = val.getRGB()) //
                                                                       .controller(ColorControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Integer>createBuilder() //
                                                                       .name(class_2561.method_43470("Warning Threshold (seconds)")) //
                                                                       .binding(10,(() -> Config.HANDLER.instance().warningThreshold), (val) -> Config.HANDLER.instance().warningThreshold = val) //
                                                                       .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 60).step(1)) //
                                                                       .build()) //
                                                       .build()) //

                                         // ── Blink ─────────────────────────────────────────
                                         .group(OptionGroup.createBuilder() //
                                                       .name(class_2561.method_43470("Blink")) //
                                                       .option(Option.<Boolean>createBuilder() //
                                                                       .name(class_2561.method_43470("Enable Blink")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Smoothly pulse the effect when it's about to expire"))) //
                                                                       .binding(true,(() -> Config.HANDLER.instance().blinkWarning), (val) -> Config.HANDLER.instance().blinkWarning = val) //
                                                                       .controller(TickBoxControllerBuilder::create) //
                                                                       .build()) //
                                                       .option(Option.<Integer>createBuilder() //
                                                                       .name(class_2561.method_43470("Blink Threshold (seconds)")) //
                                                                       .description(OptionDescription.of(class_2561.method_43470("Effect starts blinking below this duration (independent of warning colour)"))) //
                                                                       .binding(6,(() -> Config.HANDLER.instance().blinkThreshold), (val) -> Config.HANDLER.instance().blinkThreshold = val) //
                                                                       .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 30).step(1)) //
                                                                       .build()) //
                                                       .build()) //

                                         .build()) //
                       .save(Config.HANDLER::save) //
                       .build() //
                       .generateScreen(parent);
    }
}
