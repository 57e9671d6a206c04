// Stand-in for NeoForge's ConfigurationScreen: shows each setting as a line on the console.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    public ConfigurationScreen(ModContainer container, Screen parent) {
        container.configs.values().forEach(spec -> spec.forEach((name, value) -> System.out.println(name + " = " + value.get())));
    }
}
