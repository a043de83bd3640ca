// Stand-in for Minecraft's GuiGraphics, not the game's renderer: prints each draw call as a line.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
	private final int width;
	private final int height;
	private final PrintStream out;

	public GuiGraphics(int width, int height, PrintStream out) {
		this.width = width;
		this.height = height;
		this.out = out;
	}

	public int guiWidth() {
		return width;
	}

	public int guiHeight() {
		return height;
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		out.printf("fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
	}

	/**
	 * Prints instead of drawing and ignores font and shadow; the game's version renders the text.
	 */
	public void drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		out.printf("text \"%s\" %d %d #%08X%n", text, x, y, color);
	}

	public void drawCenteredString(Font font, Component text, int x, int y, int color) {
		String s = text.getString();
		drawString(font, s, x - font.width(s) / 2, y, color, true);
	}
}
