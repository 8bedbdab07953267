package com.ixleto.teacher.entity;

/**
 * A class the teacher teaches. checked is the client's selection, not sent by the server.
 */
public class Class {
	private String id;
	private String classname;
	private String studentnum;
	/**
	 * Java gives booleans false by default, so every freshly read class starts unselected.
	 */
	private boolean checked;

	public String getId() {
		return id;
	}

	public String getClassname() {
		return classname;
	}

	public String getStudentnum() {
		return studentnum;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
