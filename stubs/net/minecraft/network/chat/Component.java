// Stand-in for Minecraft's Component, not the game's text type: a translation key looked up in the loaded language file.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

public final class Component {
	/** The loaded language file: translation key to text. */
	public static final Map<String, String> LANGUAGE = new HashMap<>();

	private final String key;
	private final Object[] args;

	private Component(String key, Object[] args) {
		this.key = key;
		this.args = args;
	}

	public static Component translatable(String key, Object... args) {
		return new Component(key, args);
	}

	public String getString() {
		// Uses String.format, unlike the game's own %s placeholder parsing.
		return String.format(LANGUAGE.getOrDefault(key, key), args);
	}
}
