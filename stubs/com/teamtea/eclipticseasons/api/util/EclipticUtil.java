// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api.util;

import com.teamtea.eclipticseasons.api.constant.biome.Humidity;
import com.teamtea.eclipticseasons.api.constant.solar.SolarTerm;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;

public class EclipticUtil {
    public static float getHumidityLevelAt(Level level, SolarTerm term, Holder<Biome> biome, BlockPos pos, boolean server) {
        return biome.value().downfall() * (Humidity.values().length - 1);
    }
}
