/*
 * Mixin accessor exposing the raised bed's growthTicks field, which MixinRaisedBedBlockEntity
 * reads and winds back.
 */
package com.belvolin.esfa.mixin;

import com.misterd.agritechtwo.blockentity.custom.RaisedBedBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(value = RaisedBedBlockEntity.class, remap = false)
public interface RaisedBedBlockEntityAccessor {
    @Accessor("growthTicks")
    int getGrowthTicks();

    @Accessor("growthTicks")
    void setGrowthTicks(int val);
}
