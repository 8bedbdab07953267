/*
 * Holds one question's number, id and int type, plus a list of option letters and a counter that
 * moves up or down by one. The constructor always fills the option list with A, B, C and D,
 * whatever the type. optionIndexOperation is the only way to change the counter.
 */
package com.ixleto.teacher.entity;

import java.util.ArrayList;
import java.util.List;

public class SelectTopicEntity {

    /**
     * Values for the type field, which the constructor and setType store without checking.
     */
    public static final int TYPE_SELECT = 1;
    public static final int TYPE_GAP = 2;
    public static final int TYPE_QUESTION = 3;

    private String number;
    private String id;

    private List<Character> select;
    /**
     * Starts at 69 and is changed only by optionIndexOperation; it has no setter and no bounds.
     */
    private int optionIndex = 69;
    private int type;

    public SelectTopicEntity(int type) {
        this.type = type;
        select = new ArrayList<>();
        select.add('A');
        select.add('B');
        select.add('C');
        select.add('D');
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<Character> getSelect() {
        return select;
    }

    public void setSelect(List<Character> select) {
        this.select = select;
    }

    public int getOptionIndex() {
        return optionIndex;
    }

    /**
     * A checked option adds one and an unchecked one subtracts one, and the new value is returned;
     * e.g. from 69, a check gives 70 and an uncheck then gives 69 again.
     */
    public int optionIndexOperation(boolean isChecked) {
        if (isChecked) {
            optionIndex++;
        } else {
            optionIndex--;
        }
        return optionIndex;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
