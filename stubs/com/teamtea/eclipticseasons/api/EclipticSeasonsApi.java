// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api;

import com.teamtea.eclipticseasons.api.constant.solar.SolarTerm;
import net.minecraft.world.level.Level;

public class EclipticSeasonsApi {
    public static final int DAYS_PER_TERM = 7;
    private static final EclipticSeasonsApi INSTANCE = new EclipticSeasonsApi();

    public static EclipticSeasonsApi getInstance() { return INSTANCE; }

    public SolarTerm getSolarTerm(Level level) { return SolarTerm.values()[(int) (level.getDayTime() / 24000 / DAYS_PER_TERM % 24)]; }
}
