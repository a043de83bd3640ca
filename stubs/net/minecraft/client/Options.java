// Stand-in for Minecraft's Options, not the game's class.
package net.minecraft.client;

public class Options {
	public boolean hideGui;
}
