/*
 * Objective-question response: the CheckObjectiveQuestion list is nested under attributes, reached
 * through getAttributes().getQuestions().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class CheckObjectiveResponse extends BaseResult {
	public class Inner{
		private List<CheckObjectiveQuestion> questions;

		public List<CheckObjectiveQuestion> getQuestions() {
			return questions;
		}

		public void setQuestions(List<CheckObjectiveQuestion> questions) {
			this.questions = questions;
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
