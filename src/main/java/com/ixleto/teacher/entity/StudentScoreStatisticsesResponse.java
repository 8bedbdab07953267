/*
 * Extends BaseResult with an attributes object holding a list of StudentScoreStatisticses, read as
 * getAttributes().getStudent_score_statisticses().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class StudentScoreStatisticsesResponse extends BaseResult {

    private Inner attributes;

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }

    /**
     * Non-static inner class; an Inner instance needs an enclosing
     * StudentScoreStatisticsesResponse.
     */
    public class Inner {

        private List<StudentScoreStatisticses> student_score_statisticses;

        public List<StudentScoreStatisticses> getStudent_score_statisticses() {
            return student_score_statisticses;
        }

        public void setStudent_score_statisticses(List<StudentScoreStatisticses> student_score_statisticses) {
            this.student_score_statisticses = student_score_statisticses;
        }
    }
}
