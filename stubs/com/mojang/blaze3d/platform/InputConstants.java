// Stand-in for Minecraft's InputConstants, not the game's class: the key codes the mod names.
package com.mojang.blaze3d.platform;

public final class InputConstants {
	public static final int KEY_H = 'H';
	public static final int KEY_ESCAPE = 256;
	public static final int KEY_F1 = 290;

	public enum Type {
		/**
		 * The game's enum also has SCANCODE and MOUSE.
		 */
		KEYSYM
	}
}
