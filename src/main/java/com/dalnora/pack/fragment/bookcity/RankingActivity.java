/*
 * Shows one ranking in a single request: load posts to book/ranking with the type extra, with
 * clear set and paging off. The footer therefore always ends at no more, and the inherited scroll
 * listener, which needs state 2, never asks for another page. The companion starts the screen with
 * the extras that onCreate and load read.
 */
package com.dalnora.pack.fragment.bookcity;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * The ranking of book/ranking for the extra type (male, female, anything else for all books).
 */
public class RankingActivity extends BookListActivity {

    /**
     * A static holder instance, so callers start the screen through
     * RankingActivity.Companion.startRanking.
     */
    public static final Companion Companion = new Companion();

    @Override
    public String getPageId() {
        return "p_ranking";
    }

    @Override
    protected void load() {
        Map<String, Object> params = new HashMap<>();
        params.put("type", getIntent().getStringExtra("type"));
        // The list is replaced on every answer, and page is never sent.
        request("ranking", params, true, false);
    }

    public static final class Companion {

        /**
         * Puts the title extra for the screen's title view and the type extra for load; the
         * context must be able to start an activity.
         */
        public void startRanking(Context context, String title, String type) {
            Intent intent = new Intent(context, RankingActivity.class);
            intent.putExtra("title", title);
            intent.putExtra("type", type);
            context.startActivity(intent);
        }
    }
}
