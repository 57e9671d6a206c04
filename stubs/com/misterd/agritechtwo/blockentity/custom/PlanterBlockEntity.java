// Stand-in for AgriTech.
package com.misterd.agritechtwo.blockentity.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.transfer.item.ItemStacksResourceHandler;

public class PlanterBlockEntity extends BlockEntity {
    private static final int GROWTH_TIME = 1200;
    public final ItemStacksResourceHandler inventory = new ItemStacksResourceHandler(1);
    private int growthTicks;

    public ItemStack getStack(int slot) { return inventory.getStack(slot); }

    public static void tick(Level level, BlockPos pos, BlockState state, PlanterBlockEntity be) {
        if (level.isClientSide() || !(be.getStack(0).getItem() instanceof BlockItem)) return;
        if (be.growthTicks < GROWTH_TIME) be.growthTicks++;
    }
}
