/*
 * Response for the work-resource list: the BaseResult fields sit at top level and the
 * AddWorkResource list is nested under attributes, so callers read getAttributes().getResources().
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;
import com.ixleto.teacher.entity.request.AddWorkResource;

import java.util.List;

public class AddWorkResourcesResponse extends BaseResult {
    /**
     * Inner is a non-static class, so each instance belongs to an enclosing response object.
     */
    public class Inner{
        private List<AddWorkResource> resources;

        public List<AddWorkResource> getResources() {
            return resources;
        }

        public void setResources(List<AddWorkResource> resources) {
            this.resources = resources;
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
