package com.ixleto.teacher.entity;

import java.util.List;

/**
 * A question the teacher is asked to analyse. catagory "0" = picture (question_url), "1" = text
 * (question_trunk_name); points are its knowledge points.
 */
public class ChallengingQuestion {
	private String question_id;
	private String catagory;
	private String question_url;
	private String source;
	private String question_trunk_name;
	/**
	 * Stays null when the reply has no points, since nothing here initialises it.
	 */
	private List<Point> points;

	public String getQuestion_id() {
		return question_id;
	}

	public String getCatagory() {
		return catagory;
	}

	public String getQuestion_url() {
		return question_url;
	}

	public String getSource() {
		return source;
	}

	public String getQuestion_trunk_name() {
		return question_trunk_name;
	}

	public List<Point> getPoints() {
		return points;
	}

	/**
	 * A knowledge point.
	 */
	public static class Point {
		private String name;

		public String getName() {
			return name;
		}
	}
}
