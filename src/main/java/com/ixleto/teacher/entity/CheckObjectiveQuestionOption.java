/*
 * One selectable option of an objective question: its answer key, its display content and a
 * checked flag.
 */
package com.ixleto.teacher.entity;

public class CheckObjectiveQuestionOption {
	
	private String option_answer;
	private String option_content;
	/**
	 * Defaults to false for each new option; isChecked and setChecked read and write it.
	 */
	private boolean isChecked;
	
	public boolean isChecked() {
		return isChecked;
	}
	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
	public String getOption_answer() {
		return option_answer;
	}
	public void setOption_answer(String option_answer) {
		this.option_answer = option_answer;
	}
	public String getOption_content() {
		return option_content;
	}
	public void setOption_content(String option_content) {
		this.option_content = option_content;
	}
	
	
}
