// Stand-in for Minecraft's Screen, not the game's class: a titled screen with buttons, fed input by the start.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Font font;
	protected int width;
	protected int height;
	private final List<Button> buttons = new ArrayList<>();

	protected Screen(Component title) {
		this.title = title;
	}

	/** Lays the screen out anew for a GUI of this size. */
	public void init(int width, int height) {
		this.width = width;
		this.height = height;
		font = Minecraft.getInstance().font;
		buttons.clear();
		init();
	}

	protected void init() {
	}

	protected <T extends Button> T addRenderableWidget(T button) {
		buttons.add(button);
		return button;
	}

	public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
		// Closes on Escape every time; the game's Screen first asks shouldCloseOnEsc.
		if (keyCode == InputConstants.KEY_ESCAPE) {
			onClose();
			return true;
		}
		return false;
	}

	public void renderBackground(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		guiGraphics.fill(0, 0, width, height, 0x80000000);
	}

	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		for (Button b : buttons) {
			guiGraphics.fill(b.x, b.y, b.x + b.width, b.y + b.height, 0xFF606060);
			guiGraphics.drawCenteredString(font, b.message, b.x + b.width / 2, b.y + (b.height - font.lineHeight) / 2, 0xFFFFFFFF);
		}
	}

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		for (Button b : buttons) {
			if (button == 0 && mouseX >= b.x && mouseX < b.x + b.width && mouseY >= b.y && mouseY < b.y + b.height) {
				b.onPress.accept(b);
				return true;
			}
		}
		return false;
	}

	/**
	 * Always false here; the game's Screen passes a drag with the left button to its focused child
	 * widget.
	 */
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		return false;
	}

	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		return false;
	}

	public boolean isPauseScreen() {
		return true;
	}

	public void onClose() {
		Minecraft.getInstance().setScreen(null);
	}
}
