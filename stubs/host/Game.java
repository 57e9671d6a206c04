// The example the host runs: loads the mod as NeoForge would and grows wheat through the seasons.
package host;

import com.belvolin.esfa.*;
import com.belvolin.esfa.mixin.*;
import com.misterd.agritechtwo.blockentity.custom.*;
import com.teamtea.eclipticseasons.api.EclipticSeasonsApi;
import com.teamtea.eclipticseasons.api.constant.biome.Humidity;
import com.teamtea.eclipticseasons.api.constant.solar.Season;
import com.teamtea.eclipticseasons.api.data.climate.AgroClimaticZone;
import com.teamtea.eclipticseasons.api.data.crop.*;
import com.teamtea.eclipticseasons.common.core.crop.CropInfoManager;
import java.util.*;
import net.minecraft.client.*;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.*;
import net.neoforged.neoforge.transfer.item.ItemResource;

public class Game implements Runnable {
    public static final long WINTER = 18L * EclipticSeasonsApi.DAYS_PER_TERM * 24000;
    private static final Biome PLAINS = new Biome(0.4f);
    private static final Holder<AgroClimaticZone> TEMPERATE = Holder.direct(new AgroClimaticZone("temperate"));

    // Registers a crop as a data pack would, in the temperate zone of plains, where the climate may kill it.
    public static BlockItem crop(Map<Season, GrowParameter> seasons, Map<Humidity, GrowParameter> humidity) {
        Block block = new Block();
        CropInfoManager.BIOME_ZONES.put(PLAINS, TEMPERATE);
        CropInfoManager.defaultZone = TEMPERATE;
        CropInfoManager.CROPS.put(block, Map.of(TEMPERATE, new CropGrowControl(seasons, humidity, Optional.empty())));
        CropInfoManager.KILLED_BY_CLIMATE.add(block);
        return new BlockItem(block);
    }

    public static Level plains(RandomSource random) {
        return new Level(false, random, Holder.direct(PLAINS));
    }

    @Override
    public void run() {
        var modBus = BusBuilder.builder().build();
        var container = new ModContainer(EclipticSeasonsforAgritech.MODID);
        new EclipticSeasonsforAgritech(modBus, container);
        new EclipticSeasonsforAgritechClient(container);
        modBus.register(EclipticSeasonsforAgritechClient.class);
        new Minecraft(new User("Dev"));
        modBus.post(new FMLClientSetupEvent());
        container.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(container, null);

        var wheat = ItemResource.of(crop(Map.of(Season.SPRING, new GrowParameter(1, 0), Season.SUMMER, new GrowParameter(0.5f, 0),
                Season.WINTER, new GrowParameter(0, 0.05f)), Map.of()));
        var level = plains(new Random(42)::nextInt);
        var state = new Block().defaultBlockState();
        var planter = new PlanterBlockEntity();
        var bed = new RaisedBedBlockEntity();
        planter.inventory.set(0, wheat, 1);
        bed.inventory.set(0, wheat, 1);
        for (Season season : Season.values()) {
            for (int i = 0; i < 100; i++, level.dayTime += WINTER / 300) {
                PlanterBlockEntity.tick(level, new BlockPos(0, 64, 0), state, planter);
                RaisedBedBlockEntity.tick(level, new BlockPos(2, 64, 0), state, bed);
            }
            System.out.println(season + " planter: " + ((PlanterBlockEntityAccessor) planter).getGrowthTicks() + " growth ticks, " + describe(planter.getStack(0)));
            System.out.println(season + " raised bed: " + ((RaisedBedBlockEntityAccessor) bed).getGrowthTicks() + " growth ticks, " + describe(bed.getStack(0)));
        }
        System.out.println("block updates sent: " + level.blockUpdates);
    }

    private static String describe(ItemStack stack) {
        return stack.getItem() == Items.DEAD_BUSH ? "dead bush" : "wheat seeds";
    }
}
