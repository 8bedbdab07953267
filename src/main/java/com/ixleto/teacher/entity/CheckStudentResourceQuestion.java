/*
 * One question of a student's submitted work for checking: type, answer type and content or URL,
 * question id, number, sort key, trunk name and result. Every field is a String.
 */
package com.ixleto.teacher.entity;

public class CheckStudentResourceQuestion {
	private String type;
	private String answer_type;
	private String answer_content;
	private String answer_url;
	private String question_id;
	private String question_no;
	/**
	 * Sort is text, so ordering by it directly is lexical: "10" comes before "2". Parse it to
	 * compare numerically.
	 */
	private String sort;
	private String trunk_name;
	/**
	 * Result is kept as raw text; no values are checked here.
	 */
	private String result;
	
	
	public String getAnswer_type() {
		return answer_type;
	}
	public void setAnswer_type(String answer_type) {
		this.answer_type = answer_type;
	}
	public String getAnswer_content() {
		return answer_content;
	}
	public void setAnswer_content(String answer_content) {
		this.answer_content = answer_content;
	}
	public String getAnswer_url() {
		return answer_url;
	}
	public void setAnswer_url(String answer_url) {
		this.answer_url = answer_url;
	}
	public String getQuestion_id() {
		return question_id;
	}
	public void setQuestion_id(String question_id) {
		this.question_id = question_id;
	}
	public String getSort() {
		return sort;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public String getTrunk_name() {
		return trunk_name;
	}
	public void setTrunk_name(String trunk_name) {
		this.trunk_name = trunk_name;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getQuestion_no() {
		return question_no;
	}
	public void setQuestion_no(String question_no) {
		this.question_no = question_no;
	}
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	
	
	
	
	

}
