package dev.isxander.yacl3.config.v2.api.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import dev.isxander.yacl3.config.v2.api.ConfigClassHandler;
import dev.isxander.yacl3.config.v2.api.ConfigSerializer;
import dev.isxander.yacl3.config.v2.api.SerialEntry;

import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

/**
 * Stands in for YACL's Gson serializer: the instance's SerialEntry fields as one pretty-printed JSON
 * object by field name. A key missing from the file keeps its field's value; a missing file keeps all.
 */
public final class GsonConfigSerializerBuilder<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final ConfigClassHandler<T> handler;
    private Path path;

    private GsonConfigSerializerBuilder(ConfigClassHandler<T> handler) {
        this.handler = handler;
    }

    public static <T> GsonConfigSerializerBuilder<T> create(ConfigClassHandler<T> handler) {
        return new GsonConfigSerializerBuilder<>(handler);
    }

    public GsonConfigSerializerBuilder<T> setPath(Path path) {
        this.path = path;
        return this;
    }

    public ConfigSerializer<T> build() {
        Path file = path;
        return new ConfigSerializer<>() {
            @Override
            public void save() {
                JsonObject json = new JsonObject();
                try {
                    for (Field field : entries()) json.add(field.getName(), GSON.toJsonTree(field.get(handler.instance())));
                    Files.createDirectories(file.getParent());
                    Files.writeString(file, GSON.toJson(json));
                } catch (IOException | IllegalAccessException e) {
                    throw new IllegalStateException("Cannot save " + file, e);
                }
            }

            @Override
            public void load() {
                // In this stub a missing file only leaves the fields as they are, whereas YACL's
                // Gson serializer writes the defaults out to a new file.
                if (!Files.exists(file)) return;
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    for (Field field : entries()) {
                        if (json.has(field.getName())) field.set(handler.instance(), GSON.fromJson(json.get(field.getName()), field.getGenericType()));
                    }
                } catch (IOException | IllegalAccessException e) {
                    throw new IllegalStateException("Cannot load " + file, e);
                }
            }

            private List<Field> entries() {
                return Arrays.stream(handler.instance().getClass().getDeclaredFields())
                        .filter(field -> field.isAnnotationPresent(SerialEntry.class)).toList();
            }
        };
    }
}
