/*
 * Lets the player place and size the health bar by dragging a preview copy of it. init seeds the
 * working layout from the overlay's own resolve methods; press, drag and release update that copy
 * through the dragging flag and grab offsets, and the editor key flips between moving and
 * resizing. Only Done writes the layout, except Reset, which writes defaults at once.
 */
package net.valreren.rpghealth.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * In-game editor for the health bar's position and size.
 *
 * <p>Two modes, toggled with the position editor key:
 * <ul>
 *   <li><b>Move</b> (default): drag the bar to reposition it anywhere on screen.</li>
 *   <li><b>Resize</b>: drag on the bar; its bottom-right corner follows the mouse.</li>
 * </ul>
 *
 * <p>Changes are kept in the screen and only written to {@link RPGHealthConfig} when the
 * user clicks "Done". Clicking "Reset" writes the default layout to the config immediately.
 */
@OnlyIn(Dist.CLIENT)
public final class HudPositionScreen extends Screen {
	/** Size in pixels of the square handle drawn on the bar's bottom-right corner. */
	private static final int HANDLE_SIZE = 6;

	private static final int COLOR_HANDLE = 0xFFFFFFFF;

	private enum Mode {
		MOVE,
		RESIZE
	}

	private Mode mode = Mode.MOVE;

	private int barX;
	private int barY;
	private int barWidth;
	private int barHeight;

	/**
	 * Set by a left press on the bar and cleared on release or mode switch; mouseDragged ignores
	 * movement while it is false.
	 */
	private boolean dragging;
	/**
	 * Offset from the bar's top-left to the press point, so a moved bar keeps its grip instead of
	 * jumping to the cursor.
	 */
	private int grabOffsetX;
	private int grabOffsetY;

	public HudPositionScreen() {
		super(Component.translatable("screen.rpghealth.position_editor.title"));
	}

	@Override
	protected void init() {
		// Resolving through the overlay gives the clamped on-screen position at the current size,
		// so the preview starts exactly where the HUD draws.
		barWidth = HealthHudOverlay.resolveBarWidth();
		barHeight = HealthHudOverlay.resolveBarHeight();
		barX = HealthHudOverlay.resolveBarX(width, barWidth);
		barY = HealthHudOverlay.resolveBarY(height, barHeight);

		addRenderableWidget(Button.builder(Component.translatable("screen.rpghealth.position_editor.reset"), button -> {
					RPGHealthConfig.BAR_X.set(-1);
					RPGHealthConfig.BAR_Y.set(-1);
					RPGHealthConfig.BAR_WIDTH.set(RPGHealthConfig.DEFAULT_BAR_WIDTH);
					RPGHealthConfig.BAR_HEIGHT.set(RPGHealthConfig.DEFAULT_BAR_HEIGHT);
					// Re-read after writing defaults so the preview snaps to the default spot,
					// which the -1 sentinels make the resolve methods compute from screen size.
					barWidth = HealthHudOverlay.resolveBarWidth();
					barHeight = HealthHudOverlay.resolveBarHeight();
					barX = HealthHudOverlay.resolveBarX(width, barWidth);
					barY = HealthHudOverlay.resolveBarY(height, barHeight);
				})
				.bounds(width / 2 - 105, height - 28, 100, 20)
				.build());

		addRenderableWidget(Button.builder(Component.translatable("screen.rpghealth.position_editor.done"), button -> saveAndClose())
				.bounds(width / 2 + 5, height - 28, 100, 20)
				.build());
	}

	/**
	 * Stores concrete coordinates even if the bar was never moved, so after Done the position no
	 * longer follows the default anchor when the screen size changes.
	 */
	private void saveAndClose() {
		RPGHealthConfig.BAR_X.set(barX);
		RPGHealthConfig.BAR_Y.set(barY);
		RPGHealthConfig.BAR_WIDTH.set(barWidth);
		RPGHealthConfig.BAR_HEIGHT.set(barHeight);
		onClose();
	}

	@Override
	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		if (RPGHealthKeyMappings.OPEN_POSITION_EDITOR.matches(keyCode, scanCode)) {
			// Dropping the drag here keeps a move in progress from continuing as a resize with
			// stale offsets.
			mode = mode == Mode.MOVE ? Mode.RESIZE : Mode.MOVE;
			dragging = false;
			return true;
		}
		return super.keyPressed(keyCode, scanCode, modifiers);
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		renderBackground(guiGraphics, mouseX, mouseY, partialTick);

		guiGraphics.drawCenteredString(font, title, width / 2, 16, HealthHudOverlay.COLOR_TEXT);
		Component hint = mode == Mode.MOVE
				? Component.translatable("screen.rpghealth.position_editor.hint_move")
				: Component.translatable("screen.rpghealth.position_editor.hint_resize");
		guiGraphics.drawCenteredString(font, hint, width / 2, 32, 0xFFAAAAAA);

		// A fixed 60 percent stays above the 0.5 caution threshold, so the preview fill uses the
		// safe color, e.g. 72 of 120 pixels.
		HealthHudOverlay.drawBar(guiGraphics, barX, barY, barWidth, barHeight, 0.6F);
		String previewText = "HP: 17.5 / 20";
		int textWidth = font.width(previewText);
		int textX = barX + barWidth / 2 - textWidth / 2;
		int textY = barY + barHeight / 2 - font.lineHeight / 2;
		guiGraphics.drawString(font, previewText, textX, textY, HealthHudOverlay.COLOR_TEXT, true);

		if (mode == Mode.RESIZE) {
			int handleX = barX + barWidth - HANDLE_SIZE;
			int handleY = barY + barHeight - HANDLE_SIZE;
			guiGraphics.fill(handleX, handleY, handleX + HANDLE_SIZE, handleY + HANDLE_SIZE, COLOR_HANDLE);
		}

		super.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (button == 0 && isOverBar(mouseX, mouseY)) {
			dragging = true;
			if (mode == Mode.MOVE) {
				grabOffsetX = (int) mouseX - barX;
				grabOffsetY = (int) mouseY - barY;
			}
			return true;
		}
		return super.mouseClicked(mouseX, mouseY, button);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (dragging) {
			if (mode == Mode.MOVE) {
				int maxX = Math.max(width - barWidth, 0);
				int maxY = Math.max(height - barHeight, 0);
				// Clamps the top-left so the whole bar stays on screen; with screen width 320 and
				// bar width 120, X stays between 0 and 200.
				barX = Math.max(0, Math.min((int) mouseX - grabOffsetX, maxX));
				barY = Math.max(0, Math.min((int) mouseY - grabOffsetY, maxY));
			} else {
				// The bottom-right corner follows the mouse within the config limits and the room
				// left to the edge; e.g. screen 320 and barX 250 give maxWidth 70, and a mouse at
				// 260 yields 10, raised to the 40 minimum.
				int maxWidth = Math.min(RPGHealthConfig.MAX_BAR_WIDTH, Math.max(width - barX, RPGHealthConfig.MIN_BAR_WIDTH));
				int maxHeight = Math.min(RPGHealthConfig.MAX_BAR_HEIGHT, Math.max(height - barY, RPGHealthConfig.MIN_BAR_HEIGHT));
				barWidth = Math.max(RPGHealthConfig.MIN_BAR_WIDTH, Math.min((int) mouseX - barX, maxWidth));
				barHeight = Math.max(RPGHealthConfig.MIN_BAR_HEIGHT, Math.min((int) mouseY - barY, maxHeight));
			}
			return true;
		}
		return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (button == 0 && dragging) {
			dragging = false;
			return true;
		}
		return super.mouseReleased(mouseX, mouseY, button);
	}

	private boolean isOverBar(double mouseX, double mouseY) {
		// The one-pixel margin matches the black border drawBar paints around the bar, so clicks
		// on the border also start a drag.
		return mouseX >= barX - 1 && mouseX <= barX + barWidth + 1
				&& mouseY >= barY - 1 && mouseY <= barY + barHeight + 1;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}
}
