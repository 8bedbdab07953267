package com.ixleto.teacher.entity;

import java.util.List;

/**
 * The question of a collection. catagory "0" = image (assignmentResource.url), "1" = text
 * (trunkName, html); type "1" = single choice.
 */
public class CollectionQuestion {
	private String id;
	private String catagory;
	private String type;
	private String trunkName;
	/**
	 * Options matter for type "1"; the list stays null unless the reply supplies it.
	 */
	private List<QuestionOptions> questionOptionses;
	/**
	 * Null unless the reply supplies it, so check it before calling getUrl.
	 */
	private AssignmentResource assignmentResource;

	public String getId() {
		return id;
	}

	public String getCatagory() {
		return catagory;
	}

	public String getType() {
		return type;
	}

	public String getTrunkName() {
		return trunkName;
	}

	public List<QuestionOptions> getQuestionOptionses() {
		return questionOptionses;
	}

	public AssignmentResource getAssignmentResource() {
		return assignmentResource;
	}

	/**
	 * The assignment page the question is on.
	 */
	public static class AssignmentResource {
		private String url;

		public String getUrl() {
			return url;
		}
	}
}
