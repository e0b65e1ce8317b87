/*
 * Holds the ring column response from getColumnSub as Gson fills it. data wraps a list of columns,
 * each with an id, a name and the selected flag that ColumnMPSubAdapter reads.
 */
package com.rs.callshow.secondbeat.model;

import java.util.List;

/** The ring columns. */
public class ColumnSutBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        /**
         * Stays null when the response omits cols, so iterating it needs a null check.
         */
        private List<Col> cols;

        public List<Col> getCols() {
            return cols;
        }

        public void setCols(List<Col> cols) {
            this.cols = cols;
        }

        public static class Col {
            private String id;
            private String name;
            /**
             * Stays false unless the JSON sends it, so no tab is highlighted until a caller sets
             * one.
             */
            private boolean selected;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean getSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
