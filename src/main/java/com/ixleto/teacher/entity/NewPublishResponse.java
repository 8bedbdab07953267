/*
 * Published items response: attributes holds two lists of the same Publish type, one for
 * assignments and one for exams.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 * 		已发布考试和作业列表
 * 
 */
public class NewPublishResponse extends BaseResult {
	public class Inner {
		/**
		 * Either list stays null if never set, so check each before use.
		 */
		private List<Publish> assignments;
		private List<Publish> exams;

		public List<Publish> getExams() {
			return exams;
		}

		public void setExams(List<Publish> exams) {
			this.exams = exams;
		}

		public List<Publish> getAssignments() {
			return assignments;
		}

		public void setAssignments(List<Publish> assignments) {
			this.assignments = assignments;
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
