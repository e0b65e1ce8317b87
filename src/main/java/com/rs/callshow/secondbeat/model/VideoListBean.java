/*
 * Holds one page of a category's videos as Gson fills it from getVideoList. Each entry has an id,
 * a title, a video address and an image address.
 */
package com.rs.callshow.secondbeat.model;

import java.io.Serializable;
import java.util.List;

/** One page of a category's videos. */
public class VideoListBean {
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Serializable so VideoListMPActivity.start can put a list of entries in an Intent and
     * initView can read it back with getSerializableExtra.
     */
    public static class DataDTO implements Serializable {
        /**
         * Matched against the stored callShowId to mark the current call show, and stored as that
         * id when a video is set.
         */
        private String id;
        private String title;
        private String url;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
