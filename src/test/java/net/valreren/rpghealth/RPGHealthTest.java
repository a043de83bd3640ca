/*
 * Drives the mod through the command-driven client and checks the saved config file, the printed
 * draw calls and the open screen. Each test gets its own temporary folder, and every run call
 * starts a fresh client that reloads the config from that folder.
 */
package net.valreren.rpghealth;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.valreren.rpghealth.client.RPGHealthConfig;
import net.valreren.rpghealth.client.RPGHealthKeyMappings;

class RPGHealthTest {
	@TempDir
	Path dir;

	@Test
	void configIsWrittenWithDefaultsAndSurvivesARestart() throws Exception {
		new RPGHealthMod(BusBuilder.builder().build(), new ModContainer(RPGHealthMod.MODID, dir));
		Path file = dir.resolve("rpghealth-client.toml");
		assertEquals(List.of(-1, -1, 120, 14), saved());
		assertTrue(Files.readString(file).contains("-1 = not customized yet"));
		RPGHealthConfig.BAR_X.set(50);
		// 9999 is out of range, so the reload must restore 120 while barX 50, already saved by
		// set, stays.
		Files.writeString(file, Files.readString(file).replace("barWidth = 120", "barWidth = 9999"));
		new ModContainer(RPGHealthMod.MODID, dir).registerConfig(ModConfig.Type.CLIENT, RPGHealthConfig.SPEC);
		assertEquals(50, RPGHealthConfig.BAR_X.get());
		assertEquals(120, RPGHealthConfig.BAR_WIDTH.get());
	}

	@Test
	void hudDrawsTheBarUntilTheGuiIsHidden() throws Exception {
		// The second frame, after F1, prints nothing; the third fill covers 7/20 of the 120-pixel
		// bar, so it ends at 91 + 42 = 133.
		assertEquals("""
				fill 90 191 212 207 #FF000000
				fill 91 192 211 206 #B0281414
				fill 91 192 133 206 #FFE8B23D
				text "HP: 7 / 20" 121 195 #FFFFFFFF
				""", run("health 7 20", "frame", "key F1", "frame"));
	}

	@Test
	void barColourTextAndClamping() throws Exception {
		assertTrue(run("health 5 20", "frame").contains("#FFE0392E"));
		assertTrue(run("health 10 20", "frame").contains("#FFE8B23D"));
		assertTrue(run("health 11 20", "frame").contains("#FF3FCB5B"));
		assertTrue(run("health 7.5 20", "frame").contains("\"HP: 7.5 / 20\""));
		Files.writeString(dir.resolve("rpghealth-client.toml"), "[hud]\nbarX = 1000\nbarY = 1000\n");
		// The bar is pushed back inside the 427 by 240 GUI: 427 - 120 = 307 and 240 - 14 = 226,
		// with its border one pixel outside.
		assertTrue(run("frame").startsWith("fill 306 225 428 241 "));
	}

	@Test
	void editorMovesTheBarAndDoneSavesIt() throws Exception {
		// Dragging the bar by 50, -48 moves it from 91,192 to 141,144; the press at 250,220 closes
		// the editor with that position saved.
		String out = run("key H", "press 100 198", "drag 150 150", "release 150 150", "press 250 220", "frame");
		assertEquals(List.of(141, 144, 120, 14), saved());
		assertNull(Minecraft.getInstance().screen);
		assertTrue(out.startsWith("fill 140 143 262 159 #FF000000"));
	}

	@Test
	void editorResizesWithinLimitsResetsAndEscapes() throws Exception {
		// In a 1000 by 1000 GUI the drag from 400,960 grows the bar only to 400 by 48 and shrinks
		// it only to 40 by 10, which is the size on disk afterwards.
		String out = run("size 1000 1000", "key H", "key H", "press 400 960", "drag 2000 2000", "frame", "drag 0 0", "press 550 980");
		assertTrue(out.contains("fill 377 951 779 1001 #FF000000"));
		assertEquals(List.of(378, 952, 40, 10), saved());

		// Pressing 150,220 restores every default but leaves the editor open.
		out += run("key H", "frame", "press 150 220");
		assertEquals(List.of(-1, -1, 120, 14), saved());
		assertNotNull(Minecraft.getInstance().screen);

		// Escape closes the editor and drops the unsaved drag.
		run("key H", "press 100 198", "drag 150 150", "key ESCAPE");
		assertEquals(List.of(-1, -1, 120, 14), saved());
		assertNull(Minecraft.getInstance().screen);

		// A key with no language entry prints as the key itself, so no drawn text may contain the
		// mod's key prefix.
		assertFalse(out.contains("rpghealth."));
		for (String key : List.of(RPGHealthKeyMappings.CATEGORY, "key.rpghealth.open_position_editor")) {
			assertNotEquals(key, Component.translatable(key).getString());
		}
	}

	private String run(String... commands) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Minecraft.run(dir, new BufferedReader(new StringReader(String.join("\n", commands))), new PrintStream(out, true, UTF_8));
		return out.toString(UTF_8);
	}

	private List<Integer> saved() {
		CommentedFileConfig config = CommentedFileConfig.of(dir.resolve("rpghealth-client.toml"), TomlFormat.instance());
		config.load();
		return Stream.of("barX", "barY", "barWidth", "barHeight").map(key -> config.<Integer>get("hud." + key)).toList();
	}
}
