/*
 * Runs the full example once per class in the host, which loads classes with the mixins applied,
 * and checks what it printed. The other tests call EclipticSeasonsBridge.canCropGrow directly on
 * levels whose random source returns a fixed roll. The settings are static and shared, so
 * restoreSettings must reset them after each test.
 */
package com.belvolin.esfa;

import static org.junit.jupiter.api.Assertions.*;

import com.teamtea.eclipticseasons.api.constant.biome.Humidity;
import com.teamtea.eclipticseasons.api.constant.solar.Season;
import com.teamtea.eclipticseasons.api.data.crop.GrowParameter;
import com.teamtea.eclipticseasons.common.core.SolarHolders;
import com.teamtea.eclipticseasons.common.core.crop.GreenHouseCoreProvider;
import com.teamtea.eclipticseasons.config.CommonConfig;
import host.*;
import java.io.*;
import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import org.junit.jupiter.api.*;

class EclipticSeasonsforAgritechTest {
    static final BlockPos POS = new BlockPos(0, 64, 0);
    /**
     * A plain block's default state has no properties, so it never counts as cloched.
     */
    static final BlockState OPEN = new Block().defaultBlockState();
    // Grows in spring, dies in winter on rolls below 500, and stops at dry humidity.
    static final ItemStack WHEAT = new ItemStack(Game.crop(Map.of(Season.SPRING, new GrowParameter(1, 0), Season.WINTER, new GrowParameter(0, 0.5f)),
            Map.of(Humidity.DRY, new GrowParameter(0, 0))), 1);
    static String out;
    int deaths;

    // Runs the example in the host, which applies the mixins.
    @BeforeAll
    static void runExample() throws Exception {
        PrintStream stdout = System.out, stderr = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes));
        // System.out is already the capture stream here, so errors land in the same buffer; this
        // must follow setOut.
        System.setErr(System.out);
        try {
            Launch.run();
        } finally {
            System.setOut(stdout);
            System.setErr(stderr);
        }
        out = bytes.toString();
    }

    @Test
    void entriesRegisterTheConfigScreenAndLogClientSetup() {
        assertTrue(out.contains("HELLO FROM CLIENT SETUP") && out.contains("MINECRAFT NAME >> Dev"), out);
        assertTrue(out.contains("clocheBypassesSeasons = true\ngreenhouseBypassesSeasons = true\nenableCropDeath = true\nenableSeasonalHalting = true\n"), out);
    }

    // Out of season the mixin takes back ticks that fail the roll.
    @Test
    void planterGrowsWithTheSeasonsAndDiesInWinter() {
        // Each season is 100 steps of WINTER / 300, which is six seven-day terms. Planter and bed
        // draw alternately from one Random(42), so their counts differ after summer, 148 against
        // 144.
        assertTrue(out.contains("SUMMER planter: 148 growth ticks, wheat seeds\n") && out.contains("WINTER planter: 248 growth ticks, dead bush\n"), out);
        assertTrue(out.endsWith("block updates sent: 2\n"), out);
    }

    @Test
    void raisedBedGrowsWithTheSeasonsAndDiesInWinter() {
        assertTrue(out.contains("SUMMER raised bed: 144 growth ticks, wheat seeds\n") && out.contains("WINTER raised bed: 244 growth ticks, dead bush\n"), out);
    }

    /**
     * The callback increments deaths, so tests can count each death the bridge reports.
     */
    boolean grows(Level level, ItemStack stack, BlockState front) {
        return EclipticSeasonsBridge.canCropGrow(level, POS, stack, front, () -> deaths++);
    }

    /**
     * Set to Game.WINTER, the first day of term 18; every random draw returns roll, whatever the
     * bound.
     */
    static Level winter(int roll) {
        Level level = Game.plains(bound -> roll);
        level.dayTime = Game.WINTER;
        return level;
    }

    @AfterEach
    void restoreSettings() {
        // Puts back the defaults, all true except humidity control, because later tests rely on
        // them.
        List.of(Config.CLOCHE_BYPASSES_SEASONS, Config.GREENHOUSE_BYPASSES_SEASONS, Config.ENABLE_SEASONAL_HALTING, CommonConfig.Crop.simpleGreenHouse).forEach(value -> value.set(true));
        CommonConfig.Crop.enableCropHumidityControl.set(false);
    }

    @Test
    void clientsEmptyStacksAndCropsWithoutSeasonDataPass() {
        assertFalse(grows(winter(999), WHEAT, OPEN));
        // The biome holder is null, so this passes only if the client-side check returns before
        // any climate lookup.
        assertTrue(grows(new Level(true, bound -> 999, null), WHEAT, OPEN));
        assertTrue(grows(winter(999), ItemStack.EMPTY, OPEN));
        assertTrue(grows(winter(999), new ItemStack(new Item(), 1), OPEN));
        assertTrue(grows(winter(999), new ItemStack(new BlockItem(new Block()), 1), OPEN));
    }

    @Test
    void clocheAndSimpleGreenHousePassOnlyWhileTheirSettingsAreOn() {
        BlockState cloched = new BlockState(new Block(), Map.of(new Property<Boolean>("cloched"), true));
        Level roofed = winter(999);
        // Roofing POS makes canSeeSky false, so the crop counts as in a room.
        roofed.roofed.add(POS);
        Config.GREENHOUSE_BYPASSES_SEASONS.set(false);
        assertTrue(grows(roofed, WHEAT, cloched));
        Config.CLOCHE_BYPASSES_SEASONS.set(false);
        assertFalse(grows(roofed, WHEAT, cloched));
        Config.GREENHOUSE_BYPASSES_SEASONS.set(true);
        assertTrue(grows(roofed, WHEAT, cloched));
    }

    @Test
    void withHaltingOffAFailedRollStillGrowsButDeathApplies() {
        Config.ENABLE_SEASONAL_HALTING.set(false);
        // A roll of 100 fails the winter check, yet the crop grows, and the same roll counts one
        // death.
        assertTrue(grows(winter(100), WHEAT, OPEN));
        assertEquals(1, deaths);
    }

    @Test
    void greenHouseCoreKeepingALikedSeasonPassesARoofedCropAndSpendsItsBudget() {
        CommonConfig.Crop.simpleGreenHouse.set(false);
        Level level = winter(999);
        level.roofed.add(POS);
        // The core is at Manhattan distance 4 from POS, inside CORE_RANGE of 16, and it keeps
        // SPRING, where wheat's grow chance is 1. The expected budget of 7 means this one check
        // spent 3.
        GreenHouseCoreProvider core = new GreenHouseCoreProvider(new BlockPos(4, 64, 0), Season.SPRING, 0, 10);
        SolarHolders.getSaveData(level).cores.add(core);
        assertTrue(grows(level, WHEAT, OPEN));
        assertEquals(7, core.budget);
    }

    @Test
    void humidityWithNoChanceRefusesAndRainRaisesItOneLevel() {
        CommonConfig.Crop.enableCropHumidityControl.set(true);
        Level level = Game.plains(bound -> 999);
        // Plains downfall 0.4 times 4 gives 1.6, which getGrowParameter truncates to DRY, whose
        // grow chance is 0.
        assertFalse(grows(level, WHEAT, OPEN));
        CommonConfig.Crop.simpleGreenHouse.set(false);
        level.raining = true;
        // One level up is AVERAGE, which WHEAT's humidity map lacks.
        assertTrue(grows(level, WHEAT, OPEN));
    }
}
