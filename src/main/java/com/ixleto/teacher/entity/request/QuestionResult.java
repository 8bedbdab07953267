package com.ixleto.teacher.entity.request;

/**
 * A grade of one question: is_correct "1" right, "2" wrong.
 */
public class QuestionResult {
	private String question_id;
	/**
	 * A value other than "1" or "2" has no meaning defined here.
	 */
	private String is_correct;

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public void setIs_correct(String is_correct) {
		this.is_correct = is_correct;
	}
}
