// Stand-in for NeoForge.
package net.neoforged.neoforge.transfer.item;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class ItemStacksResourceHandler {
    private final ItemStack[] stacks;

    public ItemStacksResourceHandler(int size) {
        stacks = new ItemStack[size];
        Arrays.fill(stacks, ItemStack.EMPTY);
    }

    public void set(int index, ItemResource resource, int amount) { stacks[index] = new ItemStack(resource.item(), amount); }

    public ItemStack getStack(int index) { return stacks[index]; }
}
