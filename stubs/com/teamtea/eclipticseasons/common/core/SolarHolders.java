// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.common.core;

import com.teamtea.eclipticseasons.common.core.solar.SolarDataManager;
import java.util.*;
import net.minecraft.world.level.Level;

public class SolarHolders {
    private static final Map<Level, SolarDataManager> DATA = new WeakHashMap<>();

    public static SolarDataManager getSaveData(Level level) {
        return level.isClientSide() ? null : DATA.computeIfAbsent(level, l -> new SolarDataManager());
    }
}
