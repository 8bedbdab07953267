/*
 * Answer-distribution statistics response: the list of AnswerDistributionStatisticses items is
 * nested under attributes, so callers go through getAttributes() first and check both levels for
 * null.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 *	老师查询作业答题统计列表   
 * 
 */
public class AnswerDistributionStatisticsesResponse extends BaseResult {
	public class Inner {
		private List<AnswerDistributionStatisticses> answer_distribution_statisticses;

		public List<AnswerDistributionStatisticses> getAnswer_distribution_statisticses() {
			return answer_distribution_statisticses;
		}

		public void setAnswer_distribution_statisticses(
				List<AnswerDistributionStatisticses> answer_distribution_statisticses) {
			this.answer_distribution_statisticses = answer_distribution_statisticses;
		}
		
	}

	/**
	 * Stays null until set, so getAttributes() may return null.
	 */
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public void setAttributes(Inner attributes) {
		this.attributes = attributes;
	}
	
	
}
