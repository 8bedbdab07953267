package com.ixleto.teacher.entity;

import java.util.List;

/**
 * One question of an exam course. type 1 choice, 2 fill-in-the-blank, else other; ratio is a fraction as text.
 */
public class ExamQuestions {
	private String id;
	/**
	 * type is text, so compare it with "1" or "2" using equals.
	 */
	private String type;
	private String question_no;
	private String trunkName;
	private List<QuestionOptions> questionOptions;
	private List<QuestionPoints> questionPoints;
	/**
	 * Text such as "0.6" stands for six tenths.
	 */
	private String ratio;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getQuestion_no() {
		return question_no;
	}

	public String getTrunkName() {
		return trunkName;
	}

	public List<QuestionOptions> getQuestionOptions() {
		return questionOptions;
	}

	public List<QuestionPoints> getQuestionPoints() {
		return questionPoints;
	}

	public String getRatio() {
		return ratio;
	}
}
