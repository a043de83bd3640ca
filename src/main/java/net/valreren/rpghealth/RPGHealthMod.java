package net.valreren.rpghealth;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.valreren.rpghealth.client.RPGHealthConfig;

/**
 * Entry point for rpgHealth.
 *
 * <p>The only work done here is registering the client configuration spec so the
 * persisted health bar position/size survives restarts. All other functionality lives
 * in the {@code client} subpackage and is subscribed through
 * {@code @EventBusSubscriber(value = Dist.CLIENT)}, so it only runs on physical clients.
 */
@Mod(RPGHealthMod.MODID)
public class RPGHealthMod {
	public static final String MODID = "rpghealth";

	public RPGHealthMod(IEventBus modEventBus, ModContainer modContainer) {
		// CLIENT type keeps this layout in a per-installation file that servers never sync, so
		// each player's bar position stays local.
		modContainer.registerConfig(ModConfig.Type.CLIENT, RPGHealthConfig.SPEC);
	}
}
