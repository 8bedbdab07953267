/*
 * Extends BaseResult with an attributes object, of the lower-case inner class, holding a list of
 * WorkAnalysisQuestion entries.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class WorkAnalysisResponse extends BaseResult {

    public inner getAttributes() {
        return attributes;
    }

    public void setAttributes(inner attributes) {
        this.attributes = attributes;
    }

    private inner attributes;

    public class inner {

        private List<WorkAnalysisQuestion> questions;

        /**
         * The accessors are named WorkAnalysisQuestions although the field is questions; callers
         * must use these names.
         */
        public List<WorkAnalysisQuestion> getWorkAnalysisQuestions() {
            return questions;
        }

        public void setWorkAnalysisQuestions(List<WorkAnalysisQuestion> questions) {
            this.questions = questions;
        }
    }
}
