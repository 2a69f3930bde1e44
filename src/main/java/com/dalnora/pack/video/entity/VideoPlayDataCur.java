/*
 * Serializable response envelope whose payload sits two levels deep: getData().getRes_data()
 * yields the entry fields (title, cover image, URL prefix, counts, unlock list). The code, ecp and
 * message fields sit beside data the same way as in CircleData, but the payload shape differs.
 * ResDataBeans has every field of VideoPlayData's display set plus collect_skits_status, whereas
 * VideoPlayData has is_collect instead. Neither type converts to the other, so copying between
 * them is done field by field.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

public class VideoPlayDataCur implements Serializable{

    private int code;
    /**
     * Null until set; reaching the entry fields through getData().getRes_data() needs a null check
     * at both steps.
     */
    private DataBeans data;
    private int ecp;
    private String message;

    public int getCode() {
        return code;
    }

    public DataBeans getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBeans data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Holds only res_data, adding one level of nesting; it must be Serializable for the envelope
     * to serialize.
     */
    public static class DataBeans implements Serializable {

        private ResDataBeans res_data;

        public ResDataBeans getRes_data() {
            return res_data;
        }

        public void setRes_data(ResDataBeans res_data) {
            this.res_data = res_data;
        }

        public static class ResDataBeans implements Serializable {

            private int collect_skits_status;
            private String cover_image;
            private int play_count;
            private int red_count;
            private String title;
            private int total;
            private String tv_id;
            private String tv_type;
            /**
             * Kept by reference as given and null until set; it has the same Integer-list shape as
             * VideoPlayData's unlock_list, so it can be handed over directly.
             */
            private List<Integer> unlock_list;
            private String url_prefix;
            /**
             * An int here and in VideoPlayData, whereas CircleData's ShowBigRedInfoBeans holds a
             * field of the same name as a String.
             */
            private int video_level_cash;

            public int getCollect_skits_status() {
                return collect_skits_status;
            }

            public String getCover_image() {
                return cover_image;
            }

            public int getPlay_count() {
                return play_count;
            }

            public int getRed_count() {
                return red_count;
            }

            public String getTitle() {
                return title;
            }

            public int getTotal() {
                return total;
            }

            public String getTv_id() {
                return tv_id;
            }

            public String getTv_type() {
                return tv_type;
            }

            public List<Integer> getUnlock_list() {
                return unlock_list;
            }

            public String getUrl_prefix() {
                return url_prefix;
            }

            public int getVideo_level_cash() {
                return video_level_cash;
            }

            public void setCollect_skits_status(int collect_skits_status) {
                this.collect_skits_status = collect_skits_status;
            }

            public void setCover_image(String cover_image) {
                this.cover_image = cover_image;
            }

            public void setPlay_count(int play_count) {
                this.play_count = play_count;
            }

            public void setRed_count(int red_count) {
                this.red_count = red_count;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public void setTv_id(String tv_id) {
                this.tv_id = tv_id;
            }

            public void setTv_type(String tv_type) {
                this.tv_type = tv_type;
            }

            public void setUnlock_list(List<Integer> unlock_list) {
                this.unlock_list = unlock_list;
            }

            public void setUrl_prefix(String url_prefix) {
                this.url_prefix = url_prefix;
            }

            public void setVideo_level_cash(int video_level_cash) {
                this.video_level_cash = video_level_cash;
            }
        }
    }
}
