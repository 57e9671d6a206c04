// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public class CommonConfig {
    public static class Crop {
        public static final ModConfigSpec.BooleanValue enableCrop = new ModConfigSpec.BooleanValue(true);
        public static final ModConfigSpec.BooleanValue simpleGreenHouse = new ModConfigSpec.BooleanValue(true);
        public static final ModConfigSpec.BooleanValue enableCropHumidityControl = new ModConfigSpec.BooleanValue(false);
    }
}
