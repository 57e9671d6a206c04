// Stand-in for Minecraft.
package net.minecraft.advancements.criterion;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface BlockPredicate {
    boolean matches(Level level, BlockPos pos);
}
