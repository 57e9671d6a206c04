/*
 * Applies the planter's season hook to the raised bed: after the tick's first growthTicks access,
 * asks EclipticSeasonsBridge whether slot 0 may grow. A refusal moves growthTicks back by one. The
 * death callback replaces the crop with a single dead bush, marks the entity changed and sends a
 * block update.
 */
package com.belvolin.esfa.mixin;

import com.belvolin.esfa.EclipticSeasonsBridge;
import com.misterd.agritechtwo.blockentity.custom.RaisedBedBlockEntity;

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

@Mixin(value = RaisedBedBlockEntity.class, remap = false)
public class MixinRaisedBedBlockEntity {

    // inject right after the first access of growthTicks (ordinal 0)
    @Inject(method = "tick",
            at = @At(value = "FIELD", target = "Lcom/misterd/agritechtwo/blockentity/custom/RaisedBedBlockEntity;growthTicks:I", shift = At.Shift.AFTER, ordinal = 0))
    private static void onTickIncrement(Level level, BlockPos pos, BlockState state, RaisedBedBlockEntity be, CallbackInfo ci) {
        ItemStack plantStack = be.getStack(0);

        // The cast works because RaisedBedBlockEntityAccessor is mixed into this class.
        RaisedBedBlockEntityAccessor accessor = (RaisedBedBlockEntityAccessor) be;

        boolean canGrow = EclipticSeasonsBridge.canCropGrow(level, pos, plantStack, state, () -> {
            be.inventory.set(0, ItemResource.of(Items.DEAD_BUSH), 1);
            be.setChanged();
            // Flag 3 notifies neighbours and sends the change to clients.
            level.sendBlockUpdated(pos, state, state, 3);
        });

        if (!canGrow) {
            accessor.setGrowthTicks(accessor.getGrowthTicks() - 1);
        }
    }
}
