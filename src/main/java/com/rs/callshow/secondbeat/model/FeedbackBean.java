package com.rs.callshow.secondbeat.model;

/** The backend's answer to a feedback post. */
public class FeedbackBean {
    /**
     * 0 when the response has no code field.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
