package com.ixleto.teacher.entity;

import java.util.List;

/**
 * The student whose answers are being graded, with the ids of the students before and after.
 */
public class CheckStudent {
	private String student_id;
	private String student_name;
	private String before_student_id;
	private String after_student_id;
	/**
	 * current and all are text; parse them before comparing, e.g. "3" of "30".
	 */
	private String current;
	private String all;
	/**
	 * Stays null unless the reply supplies the pages.
	 */
	private List<CheckStudentResource> resources;

	public String getStudent_id() {
		return student_id;
	}

	public String getStudent_name() {
		return student_name;
	}

	public String getBefore_student_id() {
		return before_student_id;
	}

	public String getAfter_student_id() {
		return after_student_id;
	}

	public String getCurrent() {
		return current;
	}

	public String getAll() {
		return all;
	}

	public List<CheckStudentResource> getResources() {
		return resources;
	}
}
