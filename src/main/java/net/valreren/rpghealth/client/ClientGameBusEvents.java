/*
 * Opens the HUD position editor after each client tick in which its key mapping has a pending
 * click.
 */
package net.valreren.rpghealth.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.valreren.rpghealth.RPGHealthMod;

/**
 * Game-bus events that only matter on physical clients: opening the position editor.
 */
@EventBusSubscriber(modid = RPGHealthMod.MODID, value = Dist.CLIENT)
public final class ClientGameBusEvents {
	private ClientGameBusEvents() {
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// Drains every pending click; each one sets a new editor, so the last one replaces the
		// others.
		while (RPGHealthKeyMappings.OPEN_POSITION_EDITOR.consumeClick()) {
			Minecraft.getInstance().setScreen(new HudPositionScreen());
		}
	}
}
