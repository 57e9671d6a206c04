// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

import java.util.*;

public class ModConfigSpec extends LinkedHashMap<String, ModConfigSpec.BooleanValue> {
    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * Drops the comment text, unlike NeoForge, which writes it into the config file.
         */
        public Builder comment(String comment) { return this; }

        public BooleanValue define(String name, boolean defaultValue) { return spec.computeIfAbsent(name, key -> new BooleanValue(defaultValue)); }

        public ModConfigSpec build() { return spec; }
    }

    public static class BooleanValue {
        private boolean value;

        public BooleanValue(boolean value) { this.value = value; }

        public boolean get() { return value; }

        public void set(boolean value) { this.value = value; }
    }
}
