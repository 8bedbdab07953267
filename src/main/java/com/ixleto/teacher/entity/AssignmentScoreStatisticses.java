package com.ixleto.teacher.entity;

/**
 * Score rate of one question; rate is a fraction as text.
 */
public class AssignmentScoreStatisticses {
	private String resource_url;
	private String question_no;
	/**
	 * Text such as "0.75" stands for 75 percent; parse it before showing a percentage.
	 */
	private String rate;

	public String getResource_url() {
		return resource_url;
	}

	public String getQuestion_no() {
		return question_no;
	}

	public String getRate() {
		return rate;
	}
}
