package com.ixleto.teacher.entity.request;

/**
 * A page of an assignment: read from queryAssignmentResource.do and made locally after an upload.
 */
public class AddWorkResource {
	private String resource_id;
	private String resource_url;
	/**
	 * Write-only, unlike the id and URL, so it is set here but never read back through this class.
	 */
	private String resource_type;

	public String getResource_id() {
		return resource_id;
	}

	public void setResource_id(String resource_id) {
		this.resource_id = resource_id;
	}

	public String getResource_url() {
		return resource_url;
	}

	public void setResource_url(String resource_url) {
		this.resource_url = resource_url;
	}

	public void setResource_type(String resource_type) {
		this.resource_type = resource_type;
	}
}
