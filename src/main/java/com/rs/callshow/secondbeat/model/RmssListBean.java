/*
 * Holds the hot search words from getRmSearchList as plain strings, null when the response has no
 * data.
 */
package com.rs.callshow.secondbeat.model;

import java.util.List;

/** The ring search's hot words. */
public class RmssListBean {
    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
