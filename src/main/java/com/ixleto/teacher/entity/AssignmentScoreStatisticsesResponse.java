/*
 * Per-assignment score statistics response: the AssignmentScoreStatisticses list sits under
 * attributes, so callers read getAttributes().getAssignment_score_statisticses() and check each
 * level for null.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class AssignmentScoreStatisticsesResponse extends BaseResult {
	
	public class Inner{
		private List<AssignmentScoreStatisticses> assignment_score_statisticses;

		public List<AssignmentScoreStatisticses> getAssignment_score_statisticses() {
			return assignment_score_statisticses;
		}

		public void setAssignment_score_statisticses(
				List<AssignmentScoreStatisticses> assignment_score_statisticses) {
			this.assignment_score_statisticses = assignment_score_statisticses;
		}
		
	}

	/**
	 * Null until set.
	 */
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public void setAttributes(Inner attributes) {
		this.attributes = attributes;
	}
	
	

}
