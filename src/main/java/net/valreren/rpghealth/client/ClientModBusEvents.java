/*
 * Registers, during mod startup on the client only, the health overlay as a GUI layer and the
 * editor key, so the game draws one and binds the other.
 */
package net.valreren.rpghealth.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.valreren.rpghealth.RPGHealthMod;

/**
 * Mod-bus (mod lifecycle) events that only matter on physical clients:
 * overlay registration and keybinding registration.
 */
@EventBusSubscriber(modid = RPGHealthMod.MODID, value = Dist.CLIENT)
public final class ClientModBusEvents {
	private ClientModBusEvents() {
	}

	@SubscribeEvent
	public static void onRegisterGuiLayers(RegisterGuiLayersEvent event) {
		// Placed above all other layers, so the bar draws over vanilla HUD elements such as the
		// hotbar.
		event.registerAboveAll(HealthHudOverlay.LAYER_ID, HealthHudOverlay::render);
	}

	@SubscribeEvent
	public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(RPGHealthKeyMappings.OPEN_POSITION_EDITOR);
	}
}
