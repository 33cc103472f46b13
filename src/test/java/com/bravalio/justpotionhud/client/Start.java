package com.bravalio.justpotionhud.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the start (net.minecraft.client.main.Main) as the player would, in its own JVM with the given
 * folder as game directory, and gives what it printed, the log included.
 */
final class Start {
    private Start() {
    }

    /**
     * The lines reach the game's stdin joined by newlines, and closing the stream ends the input.
     * A non-zero exit fails the test with the output as its message.
     */
    static String run(Path dir, String... lines) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                                             "-cp", System.getProperty("java.class.path"), "net.minecraft.client.main.Main")
                .directory(dir.toFile()).redirectErrorStream(true).start();
        try (OutputStream in = process.getOutputStream()) {
            in.write(String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        }
        // All output is read before waitFor, so the child never blocks on a full pipe.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(0, process.waitFor(), out);
        return out;
    }

    /** The lines of the output that start with one of the given words. */
    static List<String> lines(String out, String... words) {
        // The word must be followed by a space, so a longer word that merely starts with it does
        // not match.
        return out.lines().filter(line -> Arrays.stream(words).anyMatch(word -> line.startsWith(word + " "))).toList();
    }

    static void writeConfig(Path dir, String json) throws IOException {
        Files.createDirectories(dir.resolve("config"));
        // This replaces the whole file, dropping any keys written before.
        Files.writeString(dir.resolve("config/justpotionhud.json"), json);
    }

    static JsonObject readConfig(Path dir) throws IOException {
        // A missing file throws, so something must have saved before this is called.
        return JsonParser.parseString(Files.readString(dir.resolve("config/justpotionhud.json"))).getAsJsonObject();
    }
}
