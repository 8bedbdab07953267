/*
 * Groups one question's Distributions rows with its number, type code and resource_url;
 * getDistributions returns the stored list itself, so a caller's changes to it show here too.
 */
package com.ixleto.teacher.entity;

import java.util.List;

/**
 * Answer distribution of one question. question_type "1" = per option, "2" = right/wrong.
 */
public class AnswerDistributionStatisticses {
	private String question_type;
	private String resource_url;
	private String question_no;
	private List<Distributions> distributions;

	public String getQuestion_type() {
		return question_type;
	}

	public String getResource_url() {
		return resource_url;
	}

	public String getQuestion_no() {
		return question_no;
	}

	public List<Distributions> getDistributions() {
		return distributions;
	}
}
