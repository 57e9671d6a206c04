package com.belvolin.esfa;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// The common entry point, constructed by NeoForge on both sides.
@Mod(EclipticSeasonsforAgritech.MODID)
public class EclipticSeasonsforAgritech {
    public static final String MODID = "eclipticseasonsforagritech";
    public static final Logger LOGGER = LoggerFactory.getLogger(EclipticSeasonsforAgritech.class);

    public EclipticSeasonsforAgritech(IEventBus modEventBus, ModContainer modContainer) {
        // Registers the settings that EclipticSeasonsBridge reads.
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
    }
}
