package com.zenmevan.entity;

/**
 * The envelope every reply shares: success ("true" or not), msg (shown to the user) and total
 * (a count, parsed by the callers).
 */
public class BaseResult {
    /**
     * All three are text. success counts only when it is "true", and total stays null unless the
     * reply sets it.
     */
    private String success;
    private String msg;
    private String total;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
