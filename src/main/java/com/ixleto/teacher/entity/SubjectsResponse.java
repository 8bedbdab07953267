/*
 * Nests the subject list under attributes, so callers read getAttributes().getSubjects(); Inner is
 * non-static and belongs to its outer response.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 * The subject list sits inside attributes.
 */
public class SubjectsResponse extends BaseResult {
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public class Inner {
		private List<Subject> subjects;

		public List<Subject> getSubjects() {
			return subjects;
		}
	}
}
