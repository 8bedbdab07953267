/*
 * Carries one analysis row as seven read-only strings with no setters, so the codes in catagory
 * and resourceType are matched as text, for example "2", and never as numbers.
 */
package com.ixleto.teacher.entity;

/**
 * One row of getAnalysises.do (rows). catagory "0" image / "1" text; resourceType "2" = video.
 */
public class AnalysisInner {
	private String id;
	private String questionId;
	private String catagory;
	private String time;
	private String resourceType;
	private String questionUrl;
	private String questionName;

	public String getId() {
		return id;
	}

	public String getQuestionId() {
		return questionId;
	}

	public String getCatagory() {
		return catagory;
	}

	public String getTime() {
		return time;
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getQuestionUrl() {
		return questionUrl;
	}

	public String getQuestionName() {
		return questionName;
	}
}
