package com.ixleto.teacher.entity;

/**
 * A name from the local search history (not from the server).
 */
public class Name {
	/**
	 * Set but never read here; only name has a getter.
	 */
	private String userId;
	private String name;

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
