package com.ixleto.teacher.entity;

/**
 * A class an assignment went to.
 */
public class AssignmentClasses {
	/**
	 * Getters only; nothing in this class writes either field.
	 */
	private String name;
	private String baseClassId;

	public String getName() {
		return name;
	}

	public String getBaseClassId() {
		return baseClassId;
	}
}
