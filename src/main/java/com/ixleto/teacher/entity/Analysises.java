/*
 * Holds one analysis entry: its id, category and content text, the question it belongs to, details
 * of its author (name, id, time, portrait path, school, teacher subject, student class) and a
 * comment total. Every value except the question is a String, so callers parse times and counts
 * themselves.
 */
package com.ixleto.teacher.entity;

public class Analysises {
	private String id;
	/**
	 * Same CollectionQuestion type that Collection holds.
	 */
	private CollectionQuestion question;
	private String catagory;
	private String content;
	private String anlyticName;
	private String anlyticId;
	/**
	 * The time stays as the raw string; no parsing or format check happens here.
	 */
	private String anlyticTime;
	private String anlyticPortraitPath;
	private String anlyticSchoolName;
	private String anlyticTeacherSubject;
	private String anlyticStudentClassName;
	/**
	 * A count held as text; compare it only after parsing, since as strings "9" sorts after "10".
	 */
	private String commentTotal;
	
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public CollectionQuestion getQuestion() {
		return question;
	}
	public void setQuestion(CollectionQuestion question) {
		this.question = question;
	}
	public String getCatagory() {
		return catagory;
	}
	public void setCatagory(String catagory) {
		this.catagory = catagory;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getAnlyticName() {
		return anlyticName;
	}
	public void setAnlyticName(String anlyticName) {
		this.anlyticName = anlyticName;
	}
	public String getAnlyticId() {
		return anlyticId;
	}
	public void setAnlyticId(String anlyticId) {
		this.anlyticId = anlyticId;
	}
	public String getAnlyticTime() {
		return anlyticTime;
	}
	public void setAnlyticTime(String anlyticTime) {
		this.anlyticTime = anlyticTime;
	}
	public String getAnlyticPortraitPath() {
		return anlyticPortraitPath;
	}
	public void setAnlyticPortraitPath(String anlyticPortraitPath) {
		this.anlyticPortraitPath = anlyticPortraitPath;
	}
	public String getAnlyticSchoolName() {
		return anlyticSchoolName;
	}
	public void setAnlyticSchoolName(String anlyticSchoolName) {
		this.anlyticSchoolName = anlyticSchoolName;
	}
	public String getAnlyticTeacherSubject() {
		return anlyticTeacherSubject;
	}
	public void setAnlyticTeacherSubject(String anlyticTeacherSubject) {
		this.anlyticTeacherSubject = anlyticTeacherSubject;
	}
	public String getAnlyticStudentClassName() {
		return anlyticStudentClassName;
	}
	public void setAnlyticStudentClassName(String anlyticStudentClassName) {
		this.anlyticStudentClassName = anlyticStudentClassName;
	}
	public String getCommentTotal() {
		return commentTotal;
	}
	public void setCommentTotal(String commentTotal) {
		this.commentTotal = commentTotal;
	}
	
	
}
