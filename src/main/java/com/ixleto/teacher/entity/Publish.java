package com.ixleto.teacher.entity;

/**
 * A newly published item; type "1" = exam, else assignment.
 */
public class Publish {
	private String name;
	/**
	 * Compared as text, so "01" or 1 would not count as "1".
	 */
	private String type;
	private String from_name;

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getFrom_name() {
		return from_name;
	}
}
