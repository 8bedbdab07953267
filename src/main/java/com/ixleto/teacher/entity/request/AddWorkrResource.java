package com.ixleto.teacher.entity.request;

/**
 * An uploaded page of a new assignment, sent in resources.
 */
public class AddWorkrResource {
	/**
	 * Setters only; both fields are only set, never read here.
	 */
	private String type;
	private String url;

	public void setType(String type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
