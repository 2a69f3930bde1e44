/*
 * Wraps the collected skits answer: data holds its VideoPlayData list, read only through getters
 * that return null for fields left unfilled.
 */
package com.dalnora.pack.video.entity;

import java.util.List;

/**
 * Answer of video/collect_skits.
 */
public class CollectData {

    private DataBeans data;

    public DataBeans getData() {
        return data;
    }

    public static class DataBeans {

        private List<VideoPlayData> collect_skits;

        public List<VideoPlayData> getCollect_skits() {
            return collect_skits;
        }
    }
}
