// Stand-in for NeoForge's ModConfig, not NeoForge's class: the config types.
package net.neoforged.fml.config;

public final class ModConfig {
	public enum Type {
		/**
		 * NeoForge also has COMMON and SERVER.
		 */
		CLIENT
	}
}
