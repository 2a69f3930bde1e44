/*
 * Wraps the viewing history answer: data holds the VideoPlayData list of past skits, exposed
 * read-only through getters.
 */
package com.dalnora.pack.video.entity;

import java.util.List;

/**
 * Answer of video/history_skits.
 */
public class HistoryData {

    private DataBeans data;

    public DataBeans getData() {
        return data;
    }

    public static class DataBeans {

        private List<VideoPlayData> history_skits;

        public List<VideoPlayData> getHistory_skits() {
            return history_skits;
        }
    }
}
