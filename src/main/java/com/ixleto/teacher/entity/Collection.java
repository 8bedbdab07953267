/*
 * One collected question: the collection id, the time it was collected as raw text, and the
 * CollectionQuestion itself.
 */
package com.ixleto.teacher.entity;

public class Collection {
	private String id;
	private String collect_time;
	private CollectionQuestion question;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public CollectionQuestion getQuestion() {
		return question;
	}
	public void setQuestion(CollectionQuestion question) {
		this.question = question;
	}
	public String getCollect_time() {
		return collect_time;
	}
	public void setCollect_time(String collect_time) {
		this.collect_time = collect_time;
	}
	
	
}
