package com.ixleto.teacher.entity;

/**
 * Share of one answer; rate is a fraction as text.
 */
public class Distributions {
	private String option;
	/**
	 * Text such as "0.25" means a quarter of the answers.
	 */
	private String rate;

	public String getOption() {
		return option;
	}

	public String getRate() {
		return rate;
	}
}
