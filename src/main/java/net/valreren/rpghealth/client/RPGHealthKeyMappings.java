package net.valreren.rpghealth.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;

/**
 * One shared mapping that opens the editor and also switches its mode. Rebinding it changes both
 * at once.
 */
public final class RPGHealthKeyMappings {
	/** Translation key of the keybinding category shown in the controls screen. */
	public static final String CATEGORY = "key.categories.rpghealth";

	/** Default key: H, for the health bar position/size editor; inside the editor it switches the mode. */
	public static final KeyMapping OPEN_POSITION_EDITOR = new KeyMapping(
			"key.rpghealth.open_position_editor",
			InputConstants.Type.KEYSYM,
			InputConstants.KEY_H,
			CATEGORY
	);

	private RPGHealthKeyMappings() {
	}
}
