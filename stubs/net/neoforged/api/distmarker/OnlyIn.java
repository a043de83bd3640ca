// Stand-in for NeoForge's OnlyIn, not NeoForge's annotation: a marker only.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
