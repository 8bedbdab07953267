/*
 * Nests the class list under attributes, so callers read getAttributes().getClasses(); Inner is
 * non-static, so it belongs to its outer response.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 * The class list sits inside attributes.
 */
public class ClassesResponse extends BaseResult {
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public class Inner {
		private List<Class> classes;

		public List<Class> getClasses() {
			return classes;
		}
	}
}
