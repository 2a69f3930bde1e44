/*
 * Wraps the hot skits answer: data holds its VideoPlayData list, exposed only through getters and
 * null while unfilled.
 */
package com.dalnora.pack.video.entity;

import java.util.List;

/**
 * Answer of video/hot_skit.
 */
public class HotData {

    private DataBeans data;

    public DataBeans getData() {
        return data;
    }

    public static class DataBeans {

        private List<VideoPlayData> hot_skit;

        public List<VideoPlayData> getHot_skit() {
            return hot_skit;
        }
    }
}
