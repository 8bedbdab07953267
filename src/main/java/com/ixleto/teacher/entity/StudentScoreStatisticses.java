package com.ixleto.teacher.entity;

/**
 * Score rate of one student; rate is a fraction as text.
 */
public class StudentScoreStatisticses {
	private String student_portraitpath;
	private String student_name;
	/**
	 * Text such as "0.8" means 80 percent; parse it before showing it.
	 */
	private String rate;

	public String getStudent_portraitpath() {
		return student_portraitpath;
	}

	public String getStudent_name() {
		return student_name;
	}

	public String getRate() {
		return rate;
	}
}
