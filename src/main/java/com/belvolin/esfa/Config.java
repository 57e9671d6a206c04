/*
 * Declares four switches, each true by default, on one shared builder and builds them into SPEC,
 * which the mod's constructor registers as the COMMON config.
 */
package com.belvolin.esfa;

import net.neoforged.neoforge.common.ModConfigSpec;

// The COMMON config: which rules of Ecliptic Seasons apply to crops in Planters and Raised Beds.
public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue CLOCHE_BYPASSES_SEASONS = BUILDER
            .comment("Crops under a cloche grow in every season.")
            .define("clocheBypassesSeasons", true);

    public static final ModConfigSpec.BooleanValue GREENHOUSE_BYPASSES_SEASONS = BUILDER
            .comment("Crops in a greenhouse may grow out of season.")
            .define("greenhouseBypassesSeasons", true);

    public static final ModConfigSpec.BooleanValue ENABLE_CROP_DEATH = BUILDER
            .comment("Crops may die to the climate and leave a dead bush.")
            .define("enableCropDeath", true);

    public static final ModConfigSpec.BooleanValue ENABLE_SEASONAL_HALTING = BUILDER
            .comment("Crops that fail the season check stop growing.")
            .define("enableSeasonalHalting", true);

    /**
     * Must stay after every define: static fields initialize top to bottom, and build() takes only
     * the values defined before it.
     */
    static final ModConfigSpec SPEC = BUILDER.build();
}
