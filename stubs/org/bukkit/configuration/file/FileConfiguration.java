// Stand-in for the Minecraft server's API: a YAML file read and written through snakeyaml, with
// dotted paths into its sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public abstract class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;
	private final Options options = new Options();

	public class Options {
		private boolean copyDefaults;

		/**
		 * With true, save writes every default that the file lacks.
		 */
		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}

	public Options options() {
		return options;
	}

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/**
	 * The value at a dotted path such as "Join.Message", else the default, else null.
	 */
	public Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (value instanceof Map) {
				value = ((Map<?, ?>) value).get(key);
			} else {
				value = null;
			}
		}
		if (value == null && defaults != null) {
			return defaults.get(path);
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		if (value == null) {
			return null;
		}
		return value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List) {
			for (Object item : (List<?>) get(path)) {
				// Every item becomes text here, even a map; Bukkit keeps only strings and
				// primitive wrappers.
				list.add(String.valueOf(item));
			}
		}
		return list;
	}

	/**
	 * Sets the value at a dotted path, making the sections on the way.
	 */
	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		// A null value stays as a null entry here, so save writes it; Bukkit removes the key
		// instead.
		section.put(keys[keys.length - 1], value);
	}

	public void save(File file) throws IOException {
		if (options.copyDefaults && defaults != null) {
			copy(defaults.root, root);
		}
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(dumperOptions).dump(root, writer);
		}
	}

	@SuppressWarnings("unchecked")
	private static void copy(Map<String, Object> from, Map<String, Object> to) {
		for (Map.Entry<String, Object> entry : from.entrySet()) {
			if (entry.getValue() instanceof Map) {
				if (!(to.get(entry.getKey()) instanceof Map)) {
					to.put(entry.getKey(), new LinkedHashMap<String, Object>());
				}
				copy((Map<String, Object>) entry.getValue(), (Map<String, Object>) to.get(entry.getKey()));
			} else if (!to.containsKey(entry.getKey())) {
				to.put(entry.getKey(), entry.getValue());
			}
		}
	}

	public void load(File file) throws IOException, InvalidConfigurationException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			load(reader);
		}
	}

	/**
	 * Replaces every value with those read; text that is no YAML map throws.
	 */
	@SuppressWarnings("unchecked")
	public void load(Reader reader) throws IOException, InvalidConfigurationException {
		Object data;
		try {
			data = new Yaml().load(reader);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e.getMessage());
		}
		root = new LinkedHashMap<>();
		if (data instanceof Map) {
			root.putAll((Map<String, Object>) data);
		} else if (data != null) {
			throw new InvalidConfigurationException("not a YAML map");
		}
	}
}
