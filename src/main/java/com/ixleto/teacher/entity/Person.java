package com.ixleto.teacher.entity;

/**
 * A colleague who can be invited to write an analysis.
 */
public class Person {
	/**
	 * Getters only; nothing in this class writes id or name.
	 */
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
