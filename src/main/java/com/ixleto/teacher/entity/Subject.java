/*
 * Pairs a subject id with its name, both read-only strings.
 */
package com.ixleto.teacher.entity;

public class Subject {
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
