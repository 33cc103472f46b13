package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Fabric Loader: reads every fabric.mod.json on the classpath, creates each entrypoint
 * class once and keeps the instances by entrypoint key. The game directory is the working directory.
 */
public final class FabricLoader {
    private static FabricLoader instance;

    private final Map<String, List<Object>> entrypoints = new HashMap<>();

    /**
     * Every entrypoint is created here, on the first getInstance call; Fabric Loader creates them
     * only when their key is first asked for.
     */
    private FabricLoader() {
        Map<String, Object> created = new HashMap<>();
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    if (!mod.has("entrypoints")) continue;
                    for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
                        // Only plain class-name strings are read, unlike Fabric Loader, which also
                        // takes entries written as objects with an adapter and a value.
                        for (JsonElement name : key.getValue().getAsJsonArray()) {
                            Object entrypoint = created.computeIfAbsent(name.getAsString(), FabricLoader::create);
                            entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>()).add(entrypoint);
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Object create(String className) {
        try {
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    public static synchronized FabricLoader getInstance() {
        if (instance == null) instance = new FabricLoader();
        return instance;
    }

    public Path getConfigDir() {
        return Path.of("config");
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (Object entrypoint : entrypoints.getOrDefault(key, List.of())) list.add(type.cast(entrypoint));
        return list;
    }
}
