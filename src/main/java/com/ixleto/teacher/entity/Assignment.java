/*
 * Describes one assignment for a list. Every field is a String, counts and dates included, so
 * receive_number and total_number, for example "12" of "40", must be parsed before any arithmetic;
 * state is a text code, and no field has a setter.
 */
package com.ixleto.teacher.entity;

/**
 * One assignment of the teacher's list. state: "0" unpublished, "1" new, "2" in progress, "3" collected, "4" graded.
 */
public class Assignment {
	private String id;
	private String name;
	private String course_name;
	private String start_time;
	private String showTimeStr;
	private String state;
	private String receive_number;
	private String total_number;
	private String beforeDeleteDays;

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getCourse_name() {
		return course_name;
	}

	public String getStart_time() {
		return start_time;
	}

	public String getShowTimeStr() {
		return showTimeStr;
	}

	public String getState() {
		return state;
	}

	public String getReceive_number() {
		return receive_number;
	}

	public String getTotal_number() {
		return total_number;
	}

	public String getBeforeDeleteDays() {
		return beforeDeleteDays;
	}
}
