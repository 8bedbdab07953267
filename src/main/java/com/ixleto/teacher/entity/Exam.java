/*
 * Holds one exam's id, name and time as strings, with its Course list returned as stored.
 */
package com.ixleto.teacher.entity;

import java.util.List;

public class Exam {
	private String exam_id;
	private String exam_name;
	private String exam_time;
	private List<Course> courses;

	public String getExam_id() {
		return exam_id;
	}

	public String getExam_name() {
		return exam_name;
	}

	public String getExam_time() {
		return exam_time;
	}

	public List<Course> getCourses() {
		return courses;
	}
}
