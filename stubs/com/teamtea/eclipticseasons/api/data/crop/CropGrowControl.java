// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.api.data.crop;

import com.teamtea.eclipticseasons.api.constant.biome.Humidity;
import com.teamtea.eclipticseasons.api.constant.solar.Season;
import java.util.*;
import net.minecraft.advancements.criterion.BlockPredicate;
import net.minecraft.world.level.block.state.BlockState;

public record CropGrowControl(Map<Season, GrowParameter> seasons, Map<Humidity, GrowParameter> humidity, Optional<BlockPredicate> notGreenHouse) {
    public GrowParameter getGrowParameter(float env, BlockState state) { return humidity.get(Humidity.values()[(int) env]); }
}
