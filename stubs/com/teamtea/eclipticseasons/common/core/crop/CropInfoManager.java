// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.common.core.crop;

import com.teamtea.eclipticseasons.api.data.climate.AgroClimaticZone;
import com.teamtea.eclipticseasons.api.data.crop.CropGrowControl;
import java.util.*;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CropInfoManager {
    public static final Map<Block, Map<Holder<AgroClimaticZone>, CropGrowControl>> CROPS = new HashMap<>();
    public static final Map<Biome, Holder<AgroClimaticZone>> BIOME_ZONES = new HashMap<>();
    public static final Set<Block> KILLED_BY_CLIMATE = new HashSet<>();
    public static Holder<AgroClimaticZone> defaultZone;

    public static boolean mayKilledByClimate(BlockState state) { return KILLED_BY_CLIMATE.contains(state.getBlock()); }
}
