/*
 * Holds the video category response from getVideoSub. data wraps a list of categories, and each
 * category can hold its own cols list of the same type, so the tree nests as deep as the JSON
 * goes.
 */
package com.rs.callshow.secondbeat.model;

import java.util.List;

/** The content API's video categories; a category may hold nested ones. */
public class VideoSubBean {
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        private List<ColsDTO> cols;

        public List<ColsDTO> getCols() {
            return cols;
        }

        public void setCols(List<ColsDTO> cols) {
            this.cols = cols;
        }

        public static class ColsDTO {
            private String id;
            private String name;
            /**
             * Stays false unless the response sends it. VideoMPSubAdapter reads it to colour the
             * selected tab.
             */
            private boolean selected;
            /**
             * Same type as the outer entries, so the same getters read children at every level.
             * Null when a category has no children.
             */
            private List<ColsDTO> cols;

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

            public List<ColsDTO> getCols() {
                return cols;
            }

            public void setCols(List<ColsDTO> cols) {
                this.cols = cols;
            }
        }
    }
}
