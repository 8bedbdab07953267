/*
 * Holds one answered question as plain string fields: number, id, type, result, trunk name, answer
 * content and answer URL. Two of these fields each have two pairs of accessors under different
 * names. Writing through either name changes the value both names read.
 */
package com.ixleto.teacher.entity;

public class ResourceAnswerQuestion {

    private String question_no;
    private String question_id;
    private String type;
    private String answer_url;
    private String result;
    private String answer_content;
    private String trunk_name;

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public String getAnswer_url() {
        return answer_url;
    }

    public void setAnswer_url(String answer_url) {
        this.answer_url = answer_url;
    }

    public String getTrunk_name() {
        return trunk_name;
    }

    public void setTrunk_name(String trunk_name) {
        this.trunk_name = trunk_name;
    }

    /**
     * Same field as getAnswer_content, so setStudent_answer and setAnswer_content overwrite each
     * other; e.g. setStudent_answer("x") makes getAnswer_content return "x".
     */
    public String getStudent_answer() {
        return answer_content;
    }

    public void setStudent_answer(String student_answer) {
        this.answer_content = student_answer;
    }

    public String getQuestion_no() {
        return question_no;
    }

    public void setQuestion_no(String question_no) {
        this.question_no = question_no;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    /**
     * Same field as getAnswer_url; setUrl and setAnswer_url replace one shared value.
     */
    public String getUrl() {
        return answer_url;
    }

    public void setUrl(String url) {
        this.answer_url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
