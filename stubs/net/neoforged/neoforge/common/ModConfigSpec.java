// Stand-in for NeoForge's ModConfigSpec, not NeoForge's: int values kept in a commented TOML file through NightConfig.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

public class ModConfigSpec {
	private final List<IntValue> values;

	private ModConfigSpec(List<IntValue> values) {
		this.values = values;
	}

	/** Loads the file, puts in the default for each value missing or out of its range, writes the comments and saves. */
	public void load(Path file) {
		try {
			Files.createDirectories(file.getParent());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
		config.load();
		for (IntValue value : values) {
			if (!(config.get(value.path) instanceof Integer i) || i < value.min || i > value.max) {
				config.set(value.path, value.defaultValue);
			}
			config.setComment(value.path, value.comment);
			value.config = config;
		}
		config.save();
	}

	public static class Builder {
		private final List<String> path = new ArrayList<>();
		private final List<IntValue> values = new ArrayList<>();
		private String comment;

		public Builder push(String name) {
			path.add(name);
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public Builder comment(String... lines) {
			comment = " " + String.join("\n ", lines);
			return this;
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			List<String> valuePath = new ArrayList<>(path);
			valuePath.add(name);
			// The comment is stored as given; NeoForge also adds a line giving the allowed range
			// to the saved comment.
			IntValue value = new IntValue(valuePath, comment, defaultValue, min, max);
			comment = null;
			values.add(value);
			return value;
		}

		public ModConfigSpec build() {
			return new ModConfigSpec(values);
		}
	}

	public static class IntValue {
		private final List<String> path;
		private final String comment;
		private final int defaultValue;
		private final int min;
		private final int max;
		private CommentedFileConfig config;

		private IntValue(List<String> path, String comment, int defaultValue, int min, int max) {
			this.path = path;
			this.comment = comment;
			this.defaultValue = defaultValue;
			this.min = min;
			this.max = max;
		}

		public int get() {
			// Before load this stub fails with a NullPointerException, where the NeoForge value
			// throws an IllegalStateException instead.
			return config.getInt(path);
		}

		/** Sets the value and saves the file. */
		public void set(int value) {
			config.set(path, value);
			config.save();
		}
	}
}
