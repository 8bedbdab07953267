package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 * The question list sits inside attributes; total is the count of all.
 */
public class ExamQuestionResponse extends BaseResult {
	/**
	 * Null when the reply lacks attributes; check it before reading the question list.
	 */
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	/**
	 * Non-static, so it is tied to an enclosing response.
	 */
	public class Inner {
		private List<ExamQuestions> questions;

		public List<ExamQuestions> getQuestions() {
			return questions;
		}
	}
}
