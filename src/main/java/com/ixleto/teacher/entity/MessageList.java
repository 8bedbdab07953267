/*
 * Holds one comment row as strings: author, portrait path, subject, exam, time, text, and the
 * reply and like counts. Only goodcount and up have setters, so a screen can change those two in
 * place after the row is read.
 */
package com.ixleto.teacher.entity;

/**
 * One comment of queryMessageList.do (rows). up "0" = not yet thanked.
 */
public class MessageList {
	private String id;
	private String portraitPath;
	private String teachername;
	private String subjectname;
	private String createdtime;
	private String examname;
	private String content;
	private String replyCount;
	private String goodcount;
	private String up;
	private String teacherid;

	public String getId() {
		return id;
	}

	public String getPortraitPath() {
		return portraitPath;
	}

	public String getTeachername() {
		return teachername;
	}

	public String getSubjectname() {
		return subjectname;
	}

	public String getCreatedtime() {
		return createdtime;
	}

	public String getExamname() {
		return examname;
	}

	public String getContent() {
		return content;
	}

	public String getReplyCount() {
		return replyCount;
	}

	public String getGoodcount() {
		return goodcount;
	}

	/**
	 * Takes the count as text; raising it means parsing, adding and formatting back, for example
	 * "4" to "5".
	 */
	public void setGoodcount(String goodcount) {
		this.goodcount = goodcount;
	}

	public String getUp() {
		return up;
	}

	public void setUp(String up) {
		this.up = up;
	}

	public String getTeacherid() {
		return teacherid;
	}
}
