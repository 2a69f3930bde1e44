/*
 * Mutable, serializable record for one video entry in a list: what to show (title, cover image,
 * URL prefix, counts) plus per-entry state such as position, status and three duration values.
 * TVItemHolder.setData reads getPosition(), getCover_image() and getUrl_prefix() from it.
 * TVItemHolder's private updateData sets status to 1 on each entry whose position appears in an
 * unlock list. VideoPlayDataCur.ResDataBeans carries the same display fields, but this class is
 * flat and adds status, position, lastUnLuckPo and the durations.
 */
package com.dalnora.pack.video.entity;

import java.io.Serializable;
import java.util.List;

public class VideoPlayData implements Serializable {

    /**
     * Defaults to 0; TVItemHolder.updateData sets it to 1 when position matches an unlock_list
     * entry, and nothing shown sets it back.
     */
    private int status;

    private String cover_image;
    private int is_collect;
    private int play_count;
    private int red_count;
    private String title;
    private int total;
    private String tv_id;
    private String tv_type;
    /**
     * The setter stores the caller's list reference without copying, so later changes to that list
     * show through the getter.
     */
    private List<Integer> unlock_list;
    private String url_prefix;
    private int video_level_cash;
    /**
     * All three durations are long, so values beyond int range fit; this class fixes no unit for
     * them.
     */
    private long videoDuration;
    private long videoPageDuration;
    private long videoPlayDuration;
    /**
     * Compared by TVItemHolder.updateData against unlock_list entries and shown by setData as the
     * episode label, e.g. position 3 gives "第3集".
     */
    private int position;
    private int lastUnLuckPo;

    public String getCover_image() {
        return cover_image;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public int getLastUnLuckPo() {
        return lastUnLuckPo;
    }

    public int getPlay_count() {
        return play_count;
    }

    public int getPosition() {
        return position;
    }

    public int getRed_count() {
        return red_count;
    }

    public int getStatus() {
        return status;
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

    public long getVideoDuration() {
        return videoDuration;
    }

    public long getVideoPageDuration() {
        return videoPageDuration;
    }

    public long getVideoPlayDuration() {
        return videoPlayDuration;
    }

    public int getVideo_level_cash() {
        return video_level_cash;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public void setLastUnLuckPo(int lastUnLuckPo) {
        this.lastUnLuckPo = lastUnLuckPo;
    }

    public void setPlay_count(int play_count) {
        this.play_count = play_count;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRed_count(int red_count) {
        this.red_count = red_count;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoPageDuration(long videoPageDuration) {
        this.videoPageDuration = videoPageDuration;
    }

    public void setVideoPlayDuration(long videoPlayDuration) {
        this.videoPlayDuration = videoPlayDuration;
    }

    public void setVideo_level_cash(int video_level_cash) {
        this.video_level_cash = video_level_cash;
    }
}
