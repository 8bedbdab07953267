package com.ixleto.teacher.entity.request;

/**
 * A class an assignment goes to, sent in base_class_str.
 */
public class AddWorkClass {
	private String name;
	private String id;
	/**
	 * num is text, e.g. "40", not an int.
	 */
	private String num;

	public void setName(String name) {
		this.name = name;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setNum(String num) {
		this.num = num;
	}
}
