// Stand-in for Ecliptic Seasons.
package com.teamtea.eclipticseasons.common.core.crop;

import com.teamtea.eclipticseasons.api.constant.solar.*;
import com.teamtea.eclipticseasons.api.data.climate.AgroClimaticZone;
import com.teamtea.eclipticseasons.api.data.crop.*;
import java.util.*;
import net.minecraft.advancements.criterion.BlockPredicate;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class CropGrowthHandler {
    public enum RoomStatus { UNKNOWN, NORMAL, GREEN_HOUSE }

    public static Map<Holder<AgroClimaticZone>, CropGrowControl> getControlMap(Block block) { return CropInfoManager.CROPS.get(block); }

    public static Holder<Biome> getCropBiome(Level level, BlockPos pos) { return level.getBiome(pos); }

    public static Holder<AgroClimaticZone> getclimateTypeHolder(Holder<Biome> biome) { return CropInfoManager.BIOME_ZONES.get(biome.value()); }

    public static Holder<AgroClimaticZone> getDefaultAgroClimaticZoneHolder(Level level) { return CropInfoManager.defaultZone; }

    public static CropGrowControl getCropGrowControl(Map<Holder<AgroClimaticZone>, CropGrowControl> map, Holder<AgroClimaticZone> zone) {
        return zone == null ? null : map.get(zone);
    }

    public static GrowParameter getSeasonGrowParameter(BlockState state, CropGrowControl control, CropGrowControl defaultControl, SolarTerm term, Holder<AgroClimaticZone> zone) {
        GrowParameter parameter = control == null ? null : control.seasons().get(term.getSeason());
        return parameter != null || defaultControl == null ? parameter : defaultControl.seasons().get(term.getSeason());
    }

    public static float getGrowChance(Level level, GrowParameter parameter) { return parameter.grow_chance(); }

    public static boolean isInRoom(Level level, BlockPos pos, BlockState state, Optional<BlockPredicate> notGreenHouse) {
        return !level.canSeeSky(pos) && notGreenHouse.filter(predicate -> predicate.matches(level, pos)).isEmpty();
    }

    public static List<Season> getLikeSeasonsInTemperate(BlockState state, Map<Holder<AgroClimaticZone>, CropGrowControl> map, Holder<AgroClimaticZone> defaultZone) {
        CropGrowControl control = getCropGrowControl(map, defaultZone);
        if (control == null) return List.of();
        return control.seasons().entrySet().stream().filter(entry -> entry.getValue().grow_chance() >= 1).map(Map.Entry::getKey).toList();
    }
}
