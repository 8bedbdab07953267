/*
 * Assignment list response: the Assignment list is nested under attributes, reached through
 * getAttributes().getHomework().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class AssignmentsResponse extends BaseResult {
	
    private Inner attributes;
    public class Inner{
        private List<Assignment> assignments;

        /**
         * The accessors are named homework but read and write the assignments field.
         */
        public List<Assignment> getHomework() {
            return assignments;
        }

        public void setHomework(List<Assignment> homework) {
            this.assignments = homework;
        }        
    }
    

    public Inner getAttributes() {
        return attributes;
    }

    public void setAttributes(Inner attributes) {
        this.attributes = attributes;
    }
    
    

}
