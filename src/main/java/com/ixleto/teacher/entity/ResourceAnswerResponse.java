/*
 * Extends BaseResult with an attributes object whose only content is a list of
 * ResourceAnswerQuestion entries, reached as getAttributes().getQuestions().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class ResourceAnswerResponse extends BaseResult {

    private Inner attributes;

    /**
     * Non-static inner class, so an Inner can only be created through an enclosing
     * ResourceAnswerResponse instance.
     */
    public class Inner {
        private List<ResourceAnswerQuestion> questions;

        public List<ResourceAnswerQuestion> getQuestions() {
            return questions;
        }

        public void setQuestions(List<ResourceAnswerQuestion> questions) {
            this.questions = questions;
        }
    }

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }

}
