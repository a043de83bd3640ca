// Stand-in for Minecraft's DeltaTracker, not the game's type: frame timing, which the mod does not read.
package net.minecraft.client;

/**
 * The game's interface has frame-timing methods; this one has none.
 */
public interface DeltaTracker {
}
