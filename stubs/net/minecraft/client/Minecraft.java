// Stand-in for Minecraft's client, not the game: loads the mod as the game does and runs it on typed commands.
package net.minecraft.client;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Stream;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class Minecraft {
	private static Minecraft instance;

	public final Options options = new Options();
	public final Font font = new Font();
	/**
	 * Always present here, at 20 of 20 until a health command replaces it; in the game player is
	 * null while no world is loaded.
	 */
	public LocalPlayer player = new LocalPlayer(20, 20);
	public Screen screen;
	/**
	 * The GUI size is fixed at 427 by 240 and changed only by the size command, where the game
	 * derives it from the scaled window.
	 */
	private int width = 427;
	private int height = 240;

	public static Minecraft getInstance() {
		return instance;
	}

	public void setScreen(Screen screen) {
		// Only stores and lays out the screen; the game's setScreen also calls removed on the old
		// screen and can turn null into a title or death screen.
		this.screen = screen;
		if (screen != null) {
			screen.init(width, height);
		}
	}

	public static void main(String[] args) throws Exception {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
		run(Path.of("config"), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)), System.out);
	}

	/** Loads the mod with its config in configDir, then runs each command read from in, one a line, drawing to out. */
	public static void run(Path configDir, BufferedReader in, PrintStream out) throws Exception {
		Minecraft mc = instance = new Minecraft();
		ClassLoader loader = Minecraft.class.getClassLoader();
		Path classes = Path.of(Minecraft.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		List<String> names;
		try (Stream<Path> files = Files.walk(classes)) {
			names = files.map(f -> classes.relativize(f).toString()).filter(f -> f.endsWith(".class"))
					.map(f -> f.substring(0, f.length() - 6).replace(File.separatorChar, '.')).toList();
		}
		Class<?> modClass = null;
		List<Class<?>> subscribers = new ArrayList<>();
		for (String name : names) {
			Class<?> c = Class.forName(name, false, loader);
			EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
			if (c.isAnnotationPresent(Mod.class)) {
				modClass = c;
			}
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
				subscribers.add(c);
			}
		}
		String modId = modClass.getAnnotation(Mod.class).value();
		IEventBus bus = BusBuilder.builder().build();
		modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer(modId, configDir));
		subscribers.forEach(bus::register);
		try (Reader lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
			Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, new TypeToken<Map<String, String>>() {}.getType()));
		}
		List<KeyMapping> keys = bus.post(new RegisterKeyMappingsEvent()).mappings;
		Collection<BiConsumer<GuiGraphics, DeltaTracker>> layers = bus.post(new RegisterGuiLayersEvent()).layers.values();
		DeltaTracker deltaTracker = new DeltaTracker() {};
		double mouseX = 0;
		double mouseY = 0;
		for (String line; (line = in.readLine()) != null;) {
			String[] word = line.trim().split("\\s+");
			switch (word[0]) {
				case "health" -> mc.player = new LocalPlayer(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
				case "frame" -> {
					GuiGraphics guiGraphics = new GuiGraphics(mc.width, mc.height, out);
					layers.forEach(layer -> layer.accept(guiGraphics, deltaTracker));
					if (mc.screen != null) {
						mc.screen.render(guiGraphics, (int) mouseX, (int) mouseY, 0);
					}
				}
				case "key" -> {
					int code = word[1].equals("ESCAPE") ? InputConstants.KEY_ESCAPE
							: word[1].equals("F1") ? InputConstants.KEY_F1 : word[1].charAt(0);
					if (mc.screen != null) {
						mc.screen.keyPressed(code, 0, 0);
					} else {
						keys.stream().filter(key -> key.matches(code, 0)).forEach(key -> key.clicks++);
						if (code == InputConstants.KEY_F1) {
							mc.options.hideGui = !mc.options.hideGui;
						}
					}
					bus.post(new ClientTickEvent.Post());
				}
				case "press", "drag", "release" -> {
					double x = Double.parseDouble(word[1]);
					double y = Double.parseDouble(word[2]);
					if (mc.screen != null && word[0].equals("press")) {
						mc.screen.mouseClicked(x, y, 0);
					} else if (mc.screen != null && word[0].equals("drag")) {
						mc.screen.mouseDragged(x, y, 0, x - mouseX, y - mouseY);
					} else if (mc.screen != null) {
						mc.screen.mouseReleased(x, y, 0);
					}
					mouseX = x;
					mouseY = y;
				}
				case "size" -> {
					mc.width = Integer.parseInt(word[1]);
					mc.height = Integer.parseInt(word[2]);
					mc.setScreen(mc.screen);
				}
			}
		}
	}
}
