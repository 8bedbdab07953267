/*
 * Result of creating an assignment: attributes holds the new assignment id and a list of resource
 * ids.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.io.Serializable;
import java.util.List;

public class CresteAssigmentResponse extends BaseResult implements Serializable {
	
	/**
	 * Inner is non-static, so serializing it also writes its enclosing response, which is
	 * Serializable too.
	 */
	public class Inner implements Serializable{
	    private String assignment_id;
        /**
         * Resource ids are strings; the list may be null when absent.
         */
        private List<String> resource_id;

        public List<String> getResource_id() {
            return resource_id;
        }

        public void setResource_id(List<String> resource_id) {
            this.resource_id = resource_id;
        }
        
        
        public String getAssignment_id() {
            return assignment_id;
        }

        public void setAssignment_id(String assignment_id) {
            this.assignment_id = assignment_id;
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
