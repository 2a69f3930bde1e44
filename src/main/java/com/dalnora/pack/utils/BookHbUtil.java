/*
 * Counts the red packets a book still holds from the stored reading position, and writes ad-free
 * end times into SpUtil. The counts read the stored Book through GetNovelUtil, and getHbText wraps
 * the count in coloured HTML for display. The ad-free setters store an absolute expiry time in
 * milliseconds under a fixed key, so readers compare it with the current time.
 */
package com.dalnora.pack.utils;

import io.legado.app.data.entities.Book;
import io.legado.app.utils.GetNovelUtil;

import common.SpUtil;

/**
 * The red packets a book still holds (one at the end of each chapter not yet read) and the ad-free
 * windows the reader bridge checks.
 */
public class BookHbUtil {

    /**
     * Chapters from the one being read (durChapterIndex of the stored book) to the end; every
     * chapter for a book never opened.
     */
    public static int getHbNum(String bookId, int chapterCount) {
        Book book = GetNovelUtil.getBook(bookId);
        // A book with no stored record counts as unread, so every chapter holds a packet.
        int read = book == null ? 0 : book.getDurChapterIndex();
        // Clamped at 0: 120 chapters with durChapterIndex 30 gives 90, and an index past the count
        // gives 0.
        return Math.max(0, chapterCount - read);
    }

    /**
     * HTML text of the red packets still to take, "" when there are none.
     */
    public static String getHbText(String bookId, int chapterCount) {
        int num = getHbNum(bookId, chapterCount);
        // Zero gives the empty string, so callers can hide the line; otherwise, e.g. 90, the
        // number is coloured inside the text.
        return num == 0 ? "" : "<font color='#FF2E16'>" + num + "个红包</font>待领取";
    }

    /**
     * No banner ad for the next minutes (ReaderRewardImpl.canShowBannerAd reads it).
     */
    public static void setBannerAdFree(String minutes) {
        // Stores now plus minutes times 60000 ms: "30" ends 1,800,000 ms from now. Long.parseLong
        // throws NumberFormatException on null or non-numeric text.
        SpUtil.putLong("is_show_banner_ad", System.currentTimeMillis() + Long.parseLong(minutes) * 60000);
    }

    /**
     * No feed ad for the next minutes (ReaderRewardImpl.canShowMessageAd reads it).
     */
    public static void setMessageAdFree(String minutes) {
        SpUtil.putLong("is_show_message_ad", System.currentTimeMillis() + Long.parseLong(minutes) * 60000);
    }
}
