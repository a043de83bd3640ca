// Stand-in for Minecraft's KeyMapping, not the game's class: a key and its pending clicks.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
	private final int key;
	int clicks;

	/**
	 * Ignores the name and category, which the game's class keeps.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, String category) {
		this.key = key;
	}

	public boolean matches(int keyCode, int scanCode) {
		return keyCode == key;
	}

	public boolean consumeClick() {
		if (clicks == 0) {
			return false;
		}
		clicks--;
		return true;
	}
}
