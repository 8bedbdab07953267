package com.squareup.a;

import java.util.LinkedHashMap;
import java.util.Map;

/** Looks up registered entries by their extended class and by tag or name. */
final class v {
	/**
	 * Two maps keyed by extended type, one indexed by tag and one by name, always filled together
	 * by add.
	 */
	private final Map<Class<? extends a_2<?>>, Map<Integer, b<?, ?>>>
			byTag = new LinkedHashMap<Class<? extends a_2<?>>, Map<Integer, b<?, ?>>>();
	private final Map<Class<? extends a_2<?>>, Map<String, b<?, ?>>>
			byName = new LinkedHashMap<Class<? extends a_2<?>>, Map<String, b<?, ?>>>();

	/**
	 * Registers under both tag and name; a later extension with the same tag or name replaces the
	 * earlier one in that map only.
	 */
	public <T extends a_2<?>, E> void add(b<T, E> extension) {
		Class<T> extendedType = extension.pz();
		Map<Integer, b<?, ?>> tagMap = byTag.get(extendedType);
		Map<String, b<?, ?>> nameMap = byName.get(extendedType);
		// Both inner maps are created together, so checking one covers the other.
		if (tagMap == null) {
			tagMap = new LinkedHashMap<Integer, b<?, ?>>();
			nameMap = new LinkedHashMap<String, b<?, ?>>();
			byTag.put(extendedType, tagMap);
			byName.put(extendedType, nameMap);
		}
		tagMap.put(extension.getTag(), extension);
		nameMap.put(extension.getName(), extension);
	}

	/**
	 * Null when the type has nothing registered or the tag is unknown.
	 */
	public <T extends a_2<?>, E> b<T, E> getExtension(Class<T> extendedType,
	                                       int tag) {
		Map<Integer, b<?, ?>> tagMap = byTag.get(extendedType);
		if (tagMap == null) return null;
		//noinspection unchecked
		return (b<T, E>) tagMap.get(tag);
	}

	/**
	 * Null when the type has nothing registered or the name is unknown.
	 */
	public <T extends a_2<?>, E> b<T, E> getExtension(Class<T> extendedType, String name) {
		Map<String, b<?, ?>> nameMap = byName.get(extendedType);
		if (nameMap == null) return null;
		//noinspection unchecked
		return (b<T, E>) nameMap.get(name);
	}
}
