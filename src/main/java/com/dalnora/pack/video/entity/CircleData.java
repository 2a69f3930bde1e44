/*
 * Plain serializable holder for a response with a numeric code, a message, an ecp value and a
 * nested data block; nothing here validates or computes, so each getter returns whatever was last
 * set, or the Java default (0, false or null) if the field was never filled. The data block nests
 * a ShowBigRedInfoBeans object, so callers walk getData() and then getShow_big_red_info() and must
 * handle null at each step. All three classes implement Serializable, which lets the whole tree go
 * through Java serialization together.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;

public class CircleData implements Serializable{

    private int code;
    /**
     * Null until set, so a caller reading nested values must check it first.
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

    public static class DataBeans implements Serializable{

        /**
         * cash_balance and level_cash are doubles, while ShowBigRedInfoBeans keeps its cash-named
         * values as Strings, so moving a value between the two needs parsing or formatting.
         */
        private double cash_balance;
        private int circle_ttl_ts;
        private boolean first_circle_flag;
        private int guide;
        private double level_cash;
        private ShowBigRedInfoBeans show_big_red_info;
        private boolean show_force_video;

        public double getCash_balance() {
            return cash_balance;
        }

        public int getCircle_ttl_ts() {
            return circle_ttl_ts;
        }

        public int getGuide() {
            return guide;
        }

        public double getLevel_cash() {
            return level_cash;
        }

        public ShowBigRedInfoBeans getShow_big_red_info() {
            return show_big_red_info;
        }

        /**
         * The boolean fields use is-prefixed getters with set-prefixed setters, the JavaBeans
         * pattern, so bean-style tools see first_circle_flag and show_force_video as ordinary
         * properties.
         */
        public boolean isFirst_circle_flag() {
            return first_circle_flag;
        }

        public boolean isShow_force_video() {
            return show_force_video;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setCircle_ttl_ts(int circle_ttl_ts) {
            this.circle_ttl_ts = circle_ttl_ts;
        }

        public void setFirst_circle_flag(boolean first_circle_flag) {
            this.first_circle_flag = first_circle_flag;
        }

        public void setGuide(int guide) {
            this.guide = guide;
        }

        public void setLevel_cash(double level_cash) {
            this.level_cash = level_cash;
        }

        public void setShow_big_red_info(ShowBigRedInfoBeans show_big_red_info) {
            this.show_big_red_info = show_big_red_info;
        }

        public void setShow_force_video(boolean show_force_video) {
            this.show_force_video = show_force_video;
        }

        /**
         * Must be Serializable itself because DataBeans holds it as a field; a non-serializable
         * field type would make serializing the enclosing object fail.
         */
        public static class ShowBigRedInfoBeans implements Serializable{

            private int circle_count;
            private String only_level_cash;
            private String video_level_cash;

            public int getCircle_count() {
                return circle_count;
            }

            public String getOnly_level_cash() {
                return only_level_cash;
            }

            public String getVideo_level_cash() {
                return video_level_cash;
            }

            public void setCircle_count(int circle_count) {
                this.circle_count = circle_count;
            }

            public void setOnly_level_cash(String only_level_cash) {
                this.only_level_cash = only_level_cash;
            }

            public void setVideo_level_cash(String video_level_cash) {
                this.video_level_cash = video_level_cash;
            }
        }
    }
}
