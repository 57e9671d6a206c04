// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.common.core.solar;

import com.teamtea.eclipticseasons.api.constant.solar.Season;
import com.teamtea.eclipticseasons.common.core.crop.GreenHouseCoreProvider;
import java.util.*;
import net.minecraft.core.BlockPos;

public class SolarDataManager {
    public static final int CORE_RANGE = 16;
    public final List<GreenHouseCoreProvider> cores = new ArrayList<>();

    public GreenHouseCoreProvider findNearGreenHouseProvider(BlockPos pos, List<Season> seasons) {
        for (GreenHouseCoreProvider core : cores) {
            if (core.pos.distManhattan(pos) <= CORE_RANGE && seasons.contains(core.season) && core.budget > 0) return core;
        }
        return null;
    }

    public float calculateHumidityModification(BlockPos pos) {
        float sum = 0;
        for (GreenHouseCoreProvider core : cores) {
            if (core.pos.distManhattan(pos) <= CORE_RANGE) sum += core.humidity;
        }
        return sum;
    }
}
