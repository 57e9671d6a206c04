// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.common.core.crop;

import com.teamtea.eclipticseasons.api.constant.solar.Season;
import net.minecraft.core.BlockPos;

public class GreenHouseCoreProvider {
    public final BlockPos pos;
    public final Season season;
    public final float humidity;
    public int budget;

    public GreenHouseCoreProvider(BlockPos pos, Season season, float humidity, int budget) {
        this.pos = pos;
        this.season = season;
        this.humidity = humidity;
        this.budget = budget;
    }

    public void costAvailCost(int cost) { budget -= cost; }
}
