/*
 * Holds one page of rings as Gson fills it from the ring list and search endpoints. Each entry
 * carries an id, a title, an audio address and a playing flag.
 */
package com.rs.callshow.secondbeat.model;

import java.util.List;

/** One page of rings, from a column or a search. */
public class ColumnListBean {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String id;
        private String title;
        private String audiourl;
        /**
         * Stays false unless the JSON sends it. ColumnMPListAdapter reads it to choose the title
         * colour.
         */
        private boolean playing;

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

        public String getAudiourl() {
            return audiourl;
        }

        public void setAudiourl(String audiourl) {
            this.audiourl = audiourl;
        }

        /**
         * Named getPlaying rather than isPlaying, so Kotlin code reads it as item.playing.
         */
        public boolean getPlaying() {
            return playing;
        }

        public void setPlaying(boolean playing) {
            this.playing = playing;
        }
    }
}
