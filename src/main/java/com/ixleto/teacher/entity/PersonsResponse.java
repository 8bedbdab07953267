/*
 * Nests the person list under attributes, so callers read getAttributes().getPersons(); Inner is
 * non-static and tied to its response.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

/**
 * The person list sits inside attributes.
 */
public class PersonsResponse extends BaseResult {
	private Inner attributes;

	public Inner getAttributes() {
		return attributes;
	}

	public class Inner {
		private List<Person> persons;

		public List<Person> getPersons() {
			return persons;
		}
	}
}
