/*
 * Nests the student list under attributes, so callers read getAttributes().getStudents(); Inner is
 * non-static and belongs to its outer response.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 * The student list sits inside attributes.
 */
public class StudentResponse extends BaseResult {
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public class Inner {
		private List<Student> students;

		public List<Student> getStudents() {
			return students;
		}
	}
}
