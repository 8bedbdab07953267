/*
 * Response carrying one CheckStudent, not a list, under attributes; read it as
 * getAttributes().getStudent().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

public class CheckStudentsResponse extends BaseResult {
	public class Inner{
		private CheckStudent student;

		public CheckStudent getStudent() {
			return student;
		}

		public void setStudent(CheckStudent student) {
			this.student = student;
		}
		
	}
	
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public void setAttributes(Inner attributes) {
		this.attributes = attributes;
	}
	
	

}
