/*
 * Holds one question of the work analysis as four read-only strings: id, type code, number and
 * resource_url.
 */
package com.ixleto.teacher.entity;

public class WorkAnalysisQuestion {
	private String id;
	private String type;
	private String question_no;
	private String resource_url;

	public String getId() {
		return id;
	}

	public String getType() {
		return type;
	}

	public String getQuestion_no() {
		return question_no;
	}

	public String getResource_url() {
		return resource_url;
	}
}
