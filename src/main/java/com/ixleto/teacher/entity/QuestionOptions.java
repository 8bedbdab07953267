/*
 * Pairs an option label in answerOption with its content text, both read-only.
 */
package com.ixleto.teacher.entity;

public class QuestionOptions {
	private String answerOption;
	private String content;

	public String getAnswerOption() {
		return answerOption;
	}

	public String getContent() {
		return content;
	}
}
