/*
 * Holds an account id, account name and school name as read-only strings.
 */
package com.ixleto.teacher.entity;

public class MyInfo {
	private String accountId;
	private String accountName;
	private String schoolName;

	public String getAccountId() {
		return accountId;
	}

	public String getAccountName() {
		return accountName;
	}

	public String getSchoolName() {
		return schoolName;
	}
}
