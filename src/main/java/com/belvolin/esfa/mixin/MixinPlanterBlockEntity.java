/*
 * Hooks the planter's tick right after its first access of growthTicks and asks
 * EclipticSeasonsBridge whether the crop in slot 0 may grow. A refusal moves growthTicks back by
 * one. If the bridge reports death, the callback replaces slot 0 with a single dead bush, marks
 * the entity changed and pushes a block update.
 */
package com.belvolin.esfa.mixin;

import com.belvolin.esfa.EclipticSeasonsBridge;
import com.misterd.agritechtwo.blockentity.custom.PlanterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.transfer.item.ItemResource;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = PlanterBlockEntity.class, remap = false)
public class MixinPlanterBlockEntity {

    // inject right after the first access of growthTicks (ordinal 0)
    @Inject(method = "tick",
            at = @At(value = "FIELD", target = "Lcom/misterd/agritechtwo/blockentity/custom/PlanterBlockEntity;growthTicks:I", shift = At.Shift.AFTER, ordinal = 0))
    private static void onTickIncrement(Level level, BlockPos pos, BlockState state, PlanterBlockEntity be, CallbackInfo ci) {
        ItemStack plantStack = be.getStack(0);

        // use accessor
        PlanterBlockEntityAccessor accessor = (PlanterBlockEntityAccessor) be;

        // Lambda passed to handle crop death/destruction
        boolean canGrow = EclipticSeasonsBridge.canCropGrow(level, pos, plantStack, state, () -> {
            // Replaces whatever was planted with one dead bush.
            be.inventory.set(0, ItemResource.of(Items.DEAD_BUSH), 1);
            be.setChanged();
            // Flag 3 combines the neighbour-update and send-to-clients flags, so clients see the
            // dead bush.
            level.sendBlockUpdated(pos, state, state, 3);
        });

        if (!canGrow) {
            // Winds the counter back by one for each refused tick.
            accessor.setGrowthTicks(accessor.getGrowthTicks() - 1);
        }
    }
}
