/*
 * Builds the client config spec under a hud section with four integer entries, which the overlay
 * reads each frame and the position editor writes; the public limits here also bound resizing in
 * the editor.
 */
package net.valreren.rpghealth.client;

import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * Client-side configuration for the health bar HUD.
 *
 * <p>A position of {@link #BAR_X}/{@link #BAR_Y} of {@code -1} means "use the default
 * position" until the user explicitly customizes it with the position editor
 * (see {@code HudPositionScreen}).
 */
public final class RPGHealthConfig {
	/**
	 * Shared with the position editor, which clamps resizing to the same min and max values the
	 * spec accepts.
	 */
	public static final int DEFAULT_BAR_WIDTH = 120;
	public static final int DEFAULT_BAR_HEIGHT = 14;

	public static final int MIN_BAR_WIDTH = 40;
	public static final int MAX_BAR_WIDTH = 400;
	public static final int MIN_BAR_HEIGHT = 10;
	public static final int MAX_BAR_HEIGHT = 60;

	public static final ModConfigSpec SPEC;

	public static final ModConfigSpec.IntValue BAR_X;
	public static final ModConfigSpec.IntValue BAR_Y;
	public static final ModConfigSpec.IntValue BAR_WIDTH;
	public static final ModConfigSpec.IntValue BAR_HEIGHT;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

		builder.push("hud");

		// A lower bound of -1 admits only that sentinel below zero, since the overlay treats any
		// negative value as the default position.
		BAR_X = builder.comment(
						"Pixel X position (top-left corner) of the health bar.",
						"-1 = not customized yet, use the built-in default position.",
						"Set this in-game with the position editor (default key: H) instead of editing by hand."
				)
				.defineInRange("barX", -1, -1, Integer.MAX_VALUE);

		BAR_Y = builder.comment(
						"Pixel Y position (top-left corner) of the health bar.",
						"-1 = not customized yet, use the built-in default position."
				)
				.defineInRange("barY", -1, -1, Integer.MAX_VALUE);

		BAR_WIDTH = builder.comment(
						"Pixel width of the health bar.",
						"Set this in-game with the position editor (default key: H, press H again to switch to resize mode)."
				)
				.defineInRange("barWidth", DEFAULT_BAR_WIDTH, MIN_BAR_WIDTH, MAX_BAR_WIDTH);

		BAR_HEIGHT = builder.comment(
						"Pixel height of the health bar. The HP text is drawn inside the bar.",
						"Set this in-game with the position editor (default key: H, press H again to switch to resize mode)."
				)
				.defineInRange("barHeight", DEFAULT_BAR_HEIGHT, MIN_BAR_HEIGHT, MAX_BAR_HEIGHT);

		// Closes the hud section opened above; build must follow the last define so all four
		// entries end up in the spec.
		builder.pop();

		SPEC = builder.build();
	}

	private RPGHealthConfig() {
	}
}
