/*
 * Holds one knowledge point name.
 */
package com.ixleto.teacher.entity;

public class QuestionPoints {
	private String pointName;

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
	}
}
