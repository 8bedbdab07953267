/*
 * Page of analysis rows: the list sits directly on the response as rows, not under an attributes
 * wrapper, and its elements are AnalysisInner, not Analysises.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class AnalysisesResponse extends BaseResult {
    private List<AnalysisInner> rows;

	public List<AnalysisInner> getRows() {
		return rows;
	}

	public void setRows(List<AnalysisInner> rows) {
		this.rows = rows;
	}  
}
