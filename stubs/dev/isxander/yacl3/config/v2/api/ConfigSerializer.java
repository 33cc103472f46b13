package dev.isxander.yacl3.config.v2.api;

/** Stands in for YACL's config serializer: writes the handler's instance out and reads it back. */
public interface ConfigSerializer<T> {
    void save();

    void load();
}
