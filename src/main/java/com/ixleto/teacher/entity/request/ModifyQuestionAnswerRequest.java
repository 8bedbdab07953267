package com.ixleto.teacher.entity.request;

/**
 * The answer of one question, sent in answer_json.
 */
public class ModifyQuestionAnswerRequest {
	private String question_id;
	/**
	 * type is text here, unlike the int type of AddQuestion.
	 */
	private String type;
	private String answer;

	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}
}
