// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public long dayTime;
    public boolean raining;
    public final Set<BlockPos> roofed = new HashSet<>();
    public int blockUpdates;
    private final boolean clientSide;
    private final RandomSource random;
    private final Holder<Biome> biome;

    public Level(boolean clientSide, RandomSource random, Holder<Biome> biome) {
        this.clientSide = clientSide;
        this.random = random;
        this.biome = biome;
    }

    public boolean isClientSide() { return clientSide; }

    public RandomSource getRandom() { return random; }

    public Holder<Biome> getBiome(BlockPos pos) { return biome; }

    public long getDayTime() { return dayTime; }

    /**
     * Rain here ignores the position, unlike Minecraft, where isRainingAt also needs open sky and
     * a biome with rain.
     */
    public boolean isRainingAt(BlockPos pos) { return raining; }

    public boolean canSeeSky(BlockPos pos) { return !roofed.contains(pos); }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates++; }
}
