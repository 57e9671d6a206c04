/*
 * Decides, on each tick of an Agritech growing container, whether the crop in its slot may
 * advance, using Ecliptic Seasons climate zones, solar terms, greenhouses and humidity.
 * canCropGrow first lets several cases through unchecked: client side, an empty stack, a cloched
 * block when configured, non-block items, and crops with no control data. It then rolls one random
 * key against the season grow chance, tries greenhouse fallbacks if the roll fails, and hands the
 * same key to checkHumidityGrow, so every growth and death roll in one call shares a single draw.
 * False means "hold growth this tick" and is only returned when seasonal halting is enabled; crop
 * death is reported through the caller's callback instead.
 */
package com.belvolin.esfa;

import com.teamtea.eclipticseasons.api.EclipticSeasonsApi;
import com.teamtea.eclipticseasons.api.constant.biome.Humidity;
import com.teamtea.eclipticseasons.api.constant.solar.Season;
import com.teamtea.eclipticseasons.api.constant.solar.SolarTerm;
import com.teamtea.eclipticseasons.api.data.climate.AgroClimaticZone;
import com.teamtea.eclipticseasons.api.data.crop.CropGrowControl;
import com.teamtea.eclipticseasons.api.data.crop.GrowParameter;
import com.teamtea.eclipticseasons.api.util.EclipticUtil;
import com.teamtea.eclipticseasons.common.core.SolarHolders;
import com.teamtea.eclipticseasons.common.core.crop.CropGrowthHandler;
import com.teamtea.eclipticseasons.common.core.crop.CropInfoManager;
import com.teamtea.eclipticseasons.common.core.crop.GreenHouseCoreProvider;
import com.teamtea.eclipticseasons.common.core.solar.SolarDataManager;
import com.teamtea.eclipticseasons.config.CommonConfig;

import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.advancements.criterion.BlockPredicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.Mth;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class EclipticSeasonsBridge {

    /**
     * frontBlock is the container's own block state, read only for the cloche check;
     * onDeathCallback may run and the method still returns normally afterwards.
     */
    public static boolean canCropGrow(Level level, BlockPos blockPos, ItemStack itemStack, BlockState frontBlock, Runnable onDeathCallback) {
        // Only the server decides, so the client never blocks growth.
        if (level.isClientSide()) return true;
        if (itemStack.isEmpty()) return true;

        // Matches any property named "cloched" whose value is a true Boolean; an exception while
        // reading properties is swallowed and the normal season checks run instead.
        if (Config.CLOCHE_BYPASSES_SEASONS.get()) {
            try {
                for (Property<?> prop : frontBlock.getProperties()) {
                    if (prop.getName().equals("cloched")) {
                        Object value = frontBlock.getValue(prop);
                        if (value instanceof Boolean cloched && cloched) return true;
                    }
                }
            } catch (Exception ignored) {
            }
        }

        Item item = itemStack.getItem();
        if (!(item instanceof BlockItem blockItem)) return true;

        Block cropBlock = blockItem.getBlock();
        // The crop's default state is used, so parameters are looked up for that state rather than
        // for the current growth stage in the container.
        BlockState cropBlockState = cropBlock.defaultBlockState();

        // get crop control map
        Map<Holder<AgroClimaticZone>, CropGrowControl> controlMap = CropGrowthHandler.getControlMap(cropBlock);
        // Crops with no control data grow without seasonal limits.
        if (controlMap == null) return true;

        // get biome
        Holder<Biome> biomeHolder = CropGrowthHandler.getCropBiome(level, blockPos);
        Holder<AgroClimaticZone> climateTypeHolder = CropGrowthHandler.getclimateTypeHolder(biomeHolder);
        if (climateTypeHolder == null) return true;

        // Two controls are looked up, one for the local biome's zone and one for the level's
        // default zone; either may be null.
        Holder<AgroClimaticZone> agentClimateTypeHolder = CropGrowthHandler.getDefaultAgroClimaticZoneHolder(level);
        CropGrowControl growControl = CropGrowthHandler.getCropGrowControl(controlMap, climateTypeHolder);
        CropGrowControl agentGrowControl = CropGrowthHandler.getCropGrowControl(controlMap, agentClimateTypeHolder);

        // Past this line at least one control is non-null, so the agentGrowControl fallback just
        // below cannot be null.
        if (growControl == null && agentGrowControl == null) return true;

        boolean notCancel = false;

        SolarTerm solarTerm = EclipticSeasonsApi.getInstance().getSolarTerm(level);
        Season season = solarTerm.getSeason();
        CropGrowthHandler.RoomStatus roomStatus = CropGrowthHandler.RoomStatus.UNKNOWN;
        GrowParameter growParameter = CropGrowthHandler.getSeasonGrowParameter(cropBlockState, growControl, agentGrowControl, solarTerm, climateTypeHolder);

        Optional<BlockPredicate> notGreenHouse = growControl != null ? growControl.notGreenHouse() : agentGrowControl.notGreenHouse();

        // The key lies in 0 to 999. It is compared with chance * 1000 here, in both death checks
        // and in the humidity roll.
        int randomKey = level.getRandom().nextInt(1000);
        float baseGrowthChance = 1;

        // A missing season parameter or crops disabled in the Ecliptic Seasons config passes the
        // season gate.
        if (growParameter == null || !CommonConfig.Crop.enableCrop.get()) {
            notCancel = true;
        } else {
            float growChance = CropGrowthHandler.getGrowChance(null, growParameter);
            // Uses >=, so a growChance of 0.35 passes for keys 0 to 350.
            boolean passedRoll = growChance * 1000 >= randomKey;
            baseGrowthChance = growChance;
            if (passedRoll) {
                notCancel = true;
            } else if (Config.GREENHOUSE_BYPASSES_SEASONS.get()) {
                if (CommonConfig.Crop.simpleGreenHouse.get()) {
                    if (CropGrowthHandler.isInRoom(level, blockPos, cropBlockState, notGreenHouse)) {
                        notCancel = true;
                        roomStatus = CropGrowthHandler.RoomStatus.GREEN_HOUSE;
                    } else {
                        roomStatus = CropGrowthHandler.RoomStatus.NORMAL;
                    }
                } else {
                    // Without simple greenhouses, the crop needs a nearby greenhouse core provider
                    // serving one of the seasons it likes; finding none leaves roomStatus UNKNOWN.
                    List<Season> likeSeasons = CropGrowthHandler.getLikeSeasonsInTemperate(cropBlockState, controlMap, agentClimateTypeHolder);
                    if (!likeSeasons.isEmpty()) {
                        SolarDataManager saveData = SolarHolders.getSaveData(level);
                        if (saveData != null) {
                            GreenHouseCoreProvider nearGreenHouseProvider = saveData.findNearGreenHouseProvider(blockPos, likeSeasons);
                            if (nearGreenHouseProvider != null) {
                                // The room status found here is passed on, so the humidity check
                                // can reuse it.
                                roomStatus = CropGrowthHandler.isInRoom(level, blockPos, cropBlockState, notGreenHouse) ? CropGrowthHandler.RoomStatus.GREEN_HOUSE : CropGrowthHandler.RoomStatus.NORMAL;
                                if (roomStatus == CropGrowthHandler.RoomStatus.GREEN_HOUSE) {
                                    notCancel = true;
                                    // Integer division: one liked season costs 3, two cost 2,
                                    // three or more cost 1. likeSeasons is non-empty here, so the
                                    // divisor is never zero.
                                    nearGreenHouseProvider.costAvailCost(2 / likeSeasons.size() + 1);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Death shares the season roll's key: with growChance 0.2 and death_chance 0.5, key 300
        // fails growth (200 < 300) and kills (300 < 500), while key 150 grows. Death is only
        // possible when death_chance exceeds growChance and no greenhouse rescued the crop.
        if (!notCancel) {
            // handle crop death logic (cancelled growth but may kill the crop)
            if (Config.ENABLE_CROP_DEATH.get() && growParameter != null
                    && CropInfoManager.mayKilledByClimate(cropBlockState)
                    && randomKey < (growParameter.death_chance() * 1000)) {
                onDeathCallback.run();
            }
            // With halting disabled this returns true, so the caller carries on as though the crop
            // grew.
            return !Config.ENABLE_SEASONAL_HALTING.get();
        }

        // Humidity is only checked after the season gate has passed.
        if (CommonConfig.Crop.enableCropHumidityControl.get()) {
            // The last argument is always true here, because client-side calls returned at the
            // top.
            float env = EclipticUtil.getHumidityLevelAt(level, solarTerm, biomeHolder, blockPos, !level.isClientSide());
            boolean canGrowInHumidity = checkHumidityGrow(level, growControl != null ? growControl : agentGrowControl,
                    env, roomStatus, blockPos, cropBlockState, season, false, randomKey, baseGrowthChance, growParameter, onDeathCallback);
            if (!canGrowInHumidity) {
                return !Config.ENABLE_SEASONAL_HALTING.get();
            }
        }

        return true;
    }

    /**
     * hasUpdate is false on the first call and true on the single recursive call made after
     * adjusting env, so the recursion goes at most one level deep.
     */
    private static boolean checkHumidityGrow(Level level, CropGrowControl growControl, float rawEnv, CropGrowthHandler.RoomStatus roomStatus, BlockPos blockPos, BlockState cropBlockState, Season season, boolean hasUpdate, int randomKey, float baseGrowthChance, GrowParameter defaultGrowParam, Runnable onDeathCallback) {
        // Clamps to the valid Humidity index range, 0 to count − 1. The adjusted env is clamped
        // again on the recursive call.
        float env = Mth.clamp(rawEnv, 0, Humidity.values().length - 1);
        if (growControl != null) {
            if (!hasUpdate) {
                // humidity and weather may alter the environment growth condition.
                if (CommonConfig.Crop.simpleGreenHouse.get()) {
                    CropGrowthHandler.RoomStatus currentRoomStatus;
                    if (roomStatus != CropGrowthHandler.RoomStatus.UNKNOWN) {
                        currentRoomStatus = roomStatus;
                    } else {
                        currentRoomStatus = CropGrowthHandler.isInRoom(level, blockPos, cropBlockState, growControl.notGreenHouse()) ? CropGrowthHandler.RoomStatus.GREEN_HOUSE : CropGrowthHandler.RoomStatus.NORMAL;
                    }
                    if (currentRoomStatus == CropGrowthHandler.RoomStatus.GREEN_HOUSE) {
                        return true;
                    }
                } else {
                    // Otherwise a non-zero greenhouse humidity modification at this position
                    // applies only when the crop is in a room. That takes priority over rain,
                    // which adds one humidity level.
                    float modification = 0;
                    SolarDataManager solarDataManager = SolarHolders.getSaveData(level);
                    if (solarDataManager != null) {
                        modification = solarDataManager.calculateHumidityModification(blockPos);
                    }

                    if (modification != 0) {
                        roomStatus = CropGrowthHandler.isInRoom(level, blockPos, cropBlockState, growControl.notGreenHouse()) ? CropGrowthHandler.RoomStatus.GREEN_HOUSE : CropGrowthHandler.RoomStatus.NORMAL;
                    }

                    if (modification != 0 && roomStatus == CropGrowthHandler.RoomStatus.GREEN_HOUSE) {
                        return checkHumidityGrow(level, growControl, env + modification, roomStatus, blockPos, cropBlockState, season, true, randomKey, baseGrowthChance, defaultGrowParam, onDeathCallback);
                    } else if (level.isRainingAt(blockPos)) {
                        return checkHumidityGrow(level, growControl, env + 1, roomStatus, blockPos, cropBlockState, season, true, randomKey, baseGrowthChance, defaultGrowParam, onDeathCallback);
                    }
                }
            }
            // The parameter is chosen by the possibly adjusted humidity level.
            GrowParameter growParameter = growControl.getGrowParameter(env, cropBlockState);
            if (growParameter != null) {
                float chance = CropGrowthHandler.getGrowChance(null, growParameter);
                boolean passed = true;
                // A chance of 0 always fails and a chance of 1 or more always passes. Between
                // those the key must be strictly below chance * 1000, so chance 0.5 passes for
                // keys 0 to 499.
                if (chance == 0) {
                    passed = false;
                } else if (chance < 1) {
                    passed = randomKey < (1000 * chance);
                }

                if (!passed) {
                    // handle crop death logic
                    if (Config.ENABLE_CROP_DEATH.get() && CropInfoManager.mayKilledByClimate(cropBlockState)
                            && randomKey < (growParameter.death_chance() * 1000)) {
                        onDeathCallback.run();
                    }
                    return false;
                }
            }
        }
        // No control, or no parameter for this humidity level, means growth proceeds.
        return true;
    }
}
