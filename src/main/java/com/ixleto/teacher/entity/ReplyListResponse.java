/*
 * Extends BaseResult with one list of ReplyList rows, read and replaced whole through its getter
 * and setter.
 */
package com.ixleto.teacher.entity;

import com.zenmevan.entity.BaseResult;

import java.util.List;

public class ReplyListResponse extends BaseResult {

    private List<ReplyList> rows;

    public List<ReplyList> getRows() {
        return rows;
    }

    public void setRows(List<ReplyList> rows) {
        this.rows = rows;
    }

}
