/*
 * Collects one student's per-question grades under base_student_id; it has setters only, and the
 * questions list is stored as passed, not copied.
 */
package com.ixleto.teacher.entity.request;

import java.util.List;

/**
 * One student's grades, sent in question_result_str.
 */
public class QuestionResultRequest {
	private String base_student_id;
	private List<QuestionResult> questions;

	public void setBase_student_id(String base_student_id) {
		this.base_student_id = base_student_id;
	}

	public void setQuestions(List<QuestionResult> questions) {
		this.questions = questions;
	}
}
