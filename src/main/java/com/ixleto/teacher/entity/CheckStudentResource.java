package com.ixleto.teacher.entity;

import java.util.List;

/**
 * One page of the assignment with this student's answers to its questions.
 */
public class CheckStudentResource {
	private String resource_url;
	/**
	 * Holds the questions of this page only; null unless the reply supplies them.
	 */
	private List<CheckStudentResourceQuestion> questions;

	public String getResource_url() {
		return resource_url;
	}

	public List<CheckStudentResourceQuestion> getQuestions() {
		return questions;
	}
}
