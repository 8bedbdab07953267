/*
 * Holds one student record as six String fields, with a getter and setter for each. Every field,
 * isPigai included, is a String. A field stays null until its setter runs.
 */
package com.ixleto.teacher.entity;

public class Student {

    private String baseStudentId;
    private String classId;
    private String id;
    private String isPigai;
    private String primaryKey;
    private String studentName;

    public String getBaseStudentId() {
        return baseStudentId;
    }

    public void setBaseStudentId(String baseStudentId) {
        this.baseStudentId = baseStudentId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsPigai() {
        return isPigai;
    }

    public void setIsPigai(String isPigai) {
        this.isPigai = isPigai;
    }

    public String getPrimaryKey() {
        return primaryKey;
    }

    public void setPrimaryKey(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }
}
