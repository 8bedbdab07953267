/*
 * Holds one reply as six read-only strings: poster name, portrait path, category code, class name,
 * creation time and content; neither the time nor the code is parsed here.
 */
package com.ixleto.teacher.entity;

/**
 * One reply of replyList.do (rows). category "1" = className is shown.
 */
public class ReplyList {
	private String portraitPath;
	private String name;
	private String category;
	private String className;
	private String createdtime;
	private String content;

	public String getPortraitPath() {
		return portraitPath;
	}

	public String getName() {
		return name;
	}

	public String getCategory() {
		return category;
	}

	public String getClassName() {
		return className;
	}

	public String getCreatedtime() {
		return createdtime;
	}

	public String getContent() {
		return content;
	}
}
