/*
 * Holds one row of the objective answer check: id, number, type, image url, options and the
 * current answer. answer is the only field with a setter, which ObjectiveGapTextWatcher uses for
 * typed gap answers.
 */
package com.ixleto.teacher.entity;

import java.util.List;

/**
 * One row of queryQuestionList.do. type "1" choice, "2" gap, anything else a title row.
 */
public class CheckObjectiveQuestion {
	private String question_id;
	private String type;
	private String question_no;
	private String question_url;
	private String answer;
	private List<CheckObjectiveQuestionOption> options;

	public String getQuestion_id() {
		return question_id;
	}

	public String getType() {
		return type;
	}

	public String getQuestion_no() {
		return question_no;
	}

	public String getQuestion_url() {
		return question_url;
	}

	public String getAnswer() {
		return answer;
	}

	/**
	 * Stores the text as given; an emptied gap field arrives as "", not null.
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public List<CheckObjectiveQuestionOption> getOptions() {
		return options;
	}
}
