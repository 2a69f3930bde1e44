/*
 * Wraps one page of the choice skits answer: data carries that page's VideoPlayData list and
 * total_page, read only through the getters.
 */
package com.dalnora.pack.video.entity;

import java.util.List;

/**
 * Answer of video/choice_skits: one page of skits; pages count from 0.
 */
public class ChoiceData {

    private DataBeans data;

    public DataBeans getData() {
        return data;
    }

    public static class DataBeans {

        /**
         * Stays null, and getChoice_skits returns null, when the answer leaves it unfilled.
         */
        private List<VideoPlayData> choice_skits;
        private int total_page;

        public List<VideoPlayData> getChoice_skits() {
            return choice_skits;
        }

        public int getTotal_page() {
            return total_page;
        }
    }
}
