package com.ixleto.teacher.entity.request;

/**
 * One question on a page, sent in question_str. type 1 choice, 2 gap, 3 question.
 */
public class AddQuestion {
	/**
	 * Primitives default to 0, which is none of the types 1 to 3.
	 */
	private int option_count;
	private String question_no;
	private int type;

	public void setOption_count(int option_count) {
		this.option_count = option_count;
	}

	public void setQuestion_no(String question_no) {
		this.question_no = question_no;
	}

	public void setType(int type) {
		this.type = type;
	}
}
