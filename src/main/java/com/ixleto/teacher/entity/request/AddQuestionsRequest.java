package com.ixleto.teacher.entity.request;

import java.util.List;

/**
 * The questions of one page, sent as an element of question_str.
 */
public class AddQuestionsRequest {
	/**
	 * Setters only; this object exists only to be sent in question_str.
	 */
	private String resource_id;
	private List<AddQuestion> questions;

	public void setResource_id(String resource_id) {
		this.resource_id = resource_id;
	}

	public void setQuestions(List<AddQuestion> questions) {
		this.questions = questions;
	}
}
