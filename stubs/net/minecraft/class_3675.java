package net.minecraft;

/** Stands in for Minecraft's InputUtil: only its input types. */
public final class class_3675 {
    private class_3675() {
    }

    /** Stands in for InputUtil.Type: field_1668 is the keyboard, keys by GLFW code. */
    public enum class_307 {
        field_1668
    }
}
