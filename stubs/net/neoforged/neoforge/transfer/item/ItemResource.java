// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.item;

import net.minecraft.world.item.Item;

public record ItemResource(Item item) {
    public static ItemResource of(Item item) { return new ItemResource(item); }
}
