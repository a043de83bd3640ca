// Stand-in for Minecraft's LocalPlayer, not the game's entity: only its health.
package net.minecraft.client.player;

public class LocalPlayer {
	private final float health;
	private final float maxHealth;

	public LocalPlayer(float health, float maxHealth) {
		this.health = health;
		this.maxHealth = maxHealth;
	}

	public float getHealth() {
		return health;
	}

	public float getMaxHealth() {
		return maxHealth;
	}
}
