// Stand-in for Minecraft's Button, not the game's widget: a labelled rectangle that runs its action when pressed.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class Button {
	public final Component message;
	public final Consumer<Button> onPress;
	public int x;
	public int y;
	public int width;
	public int height;

	private Button(Component message, Consumer<Button> onPress) {
		this.message = message;
		this.onPress = onPress;
	}

	/**
	 * Returns the button itself, not the game's Button.Builder.
	 */
	public static Button builder(Component message, Consumer<Button> onPress) {
		return new Button(message, onPress);
	}

	public Button bounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		return this;
	}

	public Button build() {
		return this;
	}
}
