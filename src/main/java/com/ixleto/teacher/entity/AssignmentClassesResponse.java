/*
 * Response listing the classes an assignment was published to; the AssignmentClasses list is
 * nested under attributes and read as getAttributes().getAssignment_classes().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class AssignmentClassesResponse extends BaseResult {
	
	public class Inner{
		private List<AssignmentClasses> assignment_classes;

		public List<AssignmentClasses> getAssignment_classes() {
			return assignment_classes;
		}

		public void setAssignment_classes(List<AssignmentClasses> assignment_classes) {
			this.assignment_classes = assignment_classes;
		}
	}

	/**
	 * Null until set, so both this and the inner list may be null.
	 */
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public void setAttributes(Inner attributes) {
		this.attributes = attributes;
	}
	

}
