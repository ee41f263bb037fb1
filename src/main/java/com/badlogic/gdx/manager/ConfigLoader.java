package com.badlogic.gdx.manager;

import com.badlogic.gdx.data.ConfigEntry;
import com.badlogic.gdx.q.ResourceManager;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import logging.AppLog;

/**
 * Reads config tables and keeps their rows by class and id. A table is text: a header line naming
 * the columns, then one row a line, fields separated by tabs. Empty lines and lines starting with
 * '#' are skipped; a row shorter than the header lacks the last columns.
 */
public class ConfigLoader {
	/**
	 * Keyed by entry class. Loading a class again replaces its whole table.
	 */
	private static final Map<Class<?>, Map<Integer, ConfigEntry>> tables = new HashMap<Class<?>, Map<Integer, ConfigEntry>>();

	public static void load(Class<? extends ConfigEntry> type, String path) {
		// The LinkedHashMap keeps file order for getAll(). A repeated id keeps its first position
		// but takes the last row's data.
		Map<Integer, ConfigEntry> rows = new LinkedHashMap<Integer, ConfigEntry>();
		String[] columns = null;
		for (String line : ResourceManager.resolve(path).readString().split("\r?\n")) {
			if (line.trim().isEmpty() || line.startsWith("#")) continue;
			// Limit -1 keeps trailing empty fields, so a row ending in tabs still fills those
			// columns with empty strings.
			String[] fields = line.split("\t", -1);
			// The first line not skipped is the header. A file holding only a header gives an
			// empty table.
			if (columns == null) {
				columns = fields;
				continue;
			}
			Map<String, String> data = new HashMap<String, String>();
			// Fields beyond the header are dropped. Header names are trimmed, but field values are
			// not.
			for (int i = 0; i < fields.length && i < columns.length; i++) data.put(columns[i].trim(), fields[i]);
			try {
				ConfigEntry entry = type.getDeclaredConstructor().newInstance();
				// A row whose parse returns false is left out without a log line.
				if (entry.parse(data)) rows.put(entry.getId(), entry);
			} catch (RuntimeException e) {
				// A bad row is logged and skipped, and the remaining rows still load.
				AppLog.error("ConfigLoader", path + ": row skipped, " + e);
			} catch (ReflectiveOperationException e) {
				// A class without a usable no-argument constructor aborts the load, which leaves
				// any earlier table for that class in place.
				throw new IllegalArgumentException("Not a config entry class: " + type, e);
			}
		}
		tables.put(type, rows);
	}

	@SuppressWarnings("unchecked")
	public static <T extends ConfigEntry> Collection<T> getAll(Class<T> type) {
		Map<Integer, ConfigEntry> rows = tables.get(type);
		// Returns the table's own values view, not a copy. A later load puts in a new map, which
		// earlier views do not see.
		return rows == null ? Collections.<T>emptyList() : (Collection<T>) rows.values();
	}

	public static <T extends ConfigEntry> T get(Class<T> type, int id) {
		Map<Integer, ConfigEntry> rows = tables.get(type);
		// Null for an unloaded class or an unknown id.
		return rows == null ? null : type.cast(rows.get(id));
	}
}
