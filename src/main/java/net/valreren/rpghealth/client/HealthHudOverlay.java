package net.valreren.rpghealth.client;

import java.util.Locale;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.valreren.rpghealth.RPGHealthMod;

/**
 * Draws a numeric health bar overlay, by default just left of the screen center above the hotbar.
 *
 * <p>The bar itself is a simple filled rectangle colored by health percentage, with the
 * player's health/max health drawn as text on top of it through a translatable format key.
 *
 * <p>By default the bar is anchored to the bottom center of the screen with a fixed offset.
 * Once the user saves a layout in the position editor (see {@link HudPositionScreen}), a custom
 * X/Y position and a custom width/height are persisted as a client config override.
 */
@OnlyIn(Dist.CLIENT)
public final class HealthHudOverlay {
	public static final ResourceLocation LAYER_ID = ResourceLocation.fromNamespaceAndPath(RPGHealthMod.MODID, "health_hud");

	/** Vertical distance in pixels between the bottom of the bar and the bottom of the screen. */
	static final int BOTTOM_OFFSET = 34;

	/** Horizontal gap (in pixels) between the bar's right edge and the screen center. */
	private static final int CENTER_GAP = 2;

	static final int COLOR_TEXT = 0xFFFFFFFF;
	private static final int COLOR_BORDER = 0xFF000000;
	private static final int COLOR_TRACK = 0xB0281414;

	private static final int COLOR_FILL_SAFE = 0xFF3FCB5B;
	private static final int COLOR_FILL_CAUTION = 0xFFE8B23D;
	private static final int COLOR_FILL_DANGER = 0xFFE0392E;

	private HealthHudOverlay() {
	}

	public static void render(GuiGraphics guiGraphics, DeltaTracker deltaTracker) {
		Minecraft mc = Minecraft.getInstance();
		// Drawing is skipped while the HUD is hidden, matching the vanilla layers.
		if (mc.options.hideGui) {
			return;
		}

		LocalPlayer player = mc.player;
		// There is no player on the title screen or while a world is still loading.
		if (player == null) {
			return;
		}

		// Negative health shows as 0, a max below 1 is raised to 1 to avoid dividing by zero, and
		// the ratio is capped at 1. For example, 13 of 20 gives 0.65.
		float currentHealth = Math.max(player.getHealth(), 0.0F);
		float maxHealth = Math.max(player.getMaxHealth(), 1.0F);
		float percent = Math.min(currentHealth / maxHealth, 1.0F);

		int barWidth = resolveBarWidth();
		int barHeight = resolveBarHeight();
		int barX = resolveBarX(guiGraphics.guiWidth(), barWidth);
		int barY = resolveBarY(guiGraphics.guiHeight(), barHeight);

		drawBar(guiGraphics, barX, barY, barWidth, barHeight, percent);

		String healthText = Component.translatable(
				"hud.rpghealth.health_format",
				formatValue(currentHealth),
				formatValue(maxHealth)
		).getString();
		int textWidth = mc.font.width(healthText);
		// Centers the text on the bar: barX 100, width 120 and text width 40 give textX 140.
		int textX = barX + barWidth / 2 - textWidth / 2;
		int textY = barY + barHeight / 2 - mc.font.lineHeight / 2;
		guiGraphics.drawString(mc.font, healthText, textX, textY, COLOR_TEXT, true);
	}

	/**
	 * Default position for the bar's left edge: the right edge sits a small gap left of the
	 * screen center.
	 */
	static int defaultBarX(int guiWidth, int barWidth) {
		// With guiWidth 480 and barWidth 120, rightEdge is 238 and the bar starts at 118.
		int rightEdge = guiWidth / 2 - CENTER_GAP;
		return rightEdge - barWidth;
	}

	/** Default (bottom-anchored) position for the bar's top edge. */
	static int defaultBarY(int guiHeight, int barHeight) {
		// With guiHeight 270 and barHeight 14, the top edge is at 222.
		return guiHeight - BOTTOM_OFFSET - barHeight;
	}

	public static int resolveBarWidth() {
		return RPGHealthConfig.BAR_WIDTH.get();
	}

	public static int resolveBarHeight() {
		return RPGHealthConfig.BAR_HEIGHT.get();
	}

	/**
	 * Resolves the X position actually used for rendering: the user-placed position clamped to
	 * the current screen bounds (so a value saved at one GUI scale can never draw off-screen at
	 * another), or the default position if the user never customized it.
	 */
	public static int resolveBarX(int guiWidth, int barWidth) {
		int stored = RPGHealthConfig.BAR_X.get();
		// Any negative value means the user has not customized the position. The config only
		// allows -1 below zero.
		if (stored < 0) {
			return defaultBarX(guiWidth, barWidth);
		}
		// The outer max pins the bar to 0 when it is wider than the screen. Stored 500 with
		// guiWidth 480 and width 120 resolves to 360.
		return Math.max(0, Math.min(stored, Math.max(guiWidth - barWidth, 0)));
	}

	public static int resolveBarY(int guiHeight, int barHeight) {
		int stored = RPGHealthConfig.BAR_Y.get();
		if (stored < 0) {
			return defaultBarY(guiHeight, barHeight);
		}
		return Math.max(0, Math.min(stored, Math.max(guiHeight - barHeight, 0)));
	}

	static void drawBar(GuiGraphics guiGraphics, int x, int y, int width, int height, float percent) {
		// Rounded, so 0.6 of 120 fills 72 pixels. A zero fill is not drawn at all.
		int filledWidth = Math.round(width * percent);
		// The border extends 1 pixel outside the bar. The track and the fill then paint over its
		// interior.
		guiGraphics.fill(x - 1, y - 1, x + width + 1, y + height + 1, COLOR_BORDER);
		guiGraphics.fill(x, y, x + width, y + height, COLOR_TRACK);
		if (filledWidth > 0) {
			guiGraphics.fill(x, y, x + filledWidth, y + height, colorFor(percent));
		}
	}

	private static int colorFor(float percent) {
		// Both limits are inclusive: exactly 25% is danger and exactly 50% is caution.
		if (percent <= 0.25F) {
			return COLOR_FILL_DANGER;
		}
		if (percent <= 0.5F) {
			return COLOR_FILL_CAUTION;
		}
		return COLOR_FILL_SAFE;
	}

	private static String formatValue(float value) {
		int rounded = Math.round(value);
		// Near-whole values print without decimals, so 19.996 shows as "20". Others get one
		// decimal, and Locale.ROOT keeps the separator a dot, as in "17.5".
		if (Math.abs(value - rounded) < 0.01F) {
			return Integer.toString(rounded);
		}
		return String.format(Locale.ROOT, "%.1f", value);
	}
}
