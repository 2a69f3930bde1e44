/*
 * Fills BookListActivity's title and tab row in load, then drives the shared list through request,
 * passing a category_id each time a tab is clicked.
 */
package com.dalnora.pack.fragment.bookcity;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnora.pack.fragment.bookcity.entry.BookContegryEntry;
import com.dalnora.pack.utils.ConfigStore;
import com.lorbeza.ddqk.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The books of a category (book/classify_books); the categories come from the settings
 * (ConfigStore.getEntryList()), the first one shown first.
 */
public class BookClassifyActivity extends BookListActivity {

    @Override
    public String getPageId() {
        return "p_book_classify";
    }

    @Override
    protected void load() {
        ((TextView) findViewById(R.id.book_list_title)).setText("分类");
        LinearLayout tabs = findViewById(R.id.book_list_tabs);
        // Tabs are added in list order; an empty list leaves the row empty and loads nothing.
        for (BookContegryEntry entry : ConfigStore.getEntryList()) {
            TextView tab = new TextView(this);
            tab.setText(entry.getName());
            tab.setPadding(30, 20, 30, 20);
            // Each click handler captures its own tab and category id.
            tab.setOnClickListener(v -> showCategory(tabs, tab, entry.getId()));
            tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (tabs.getChildCount() > 0) {
            // performClick runs the same handler as a tap, which colours the first tab and issues
            // the first request.
            tabs.getChildAt(0).performClick();
        }
    }

    private void showCategory(LinearLayout tabs, TextView selected, int categoryId) {
        // The chosen tab gets the accent colour and every other tab dark grey, so only one tab
        // looks selected.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(tabs.getChildAt(i) == selected ? 0xFFFF2E16 : 0xFF222222);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("category_id", categoryId);
        // Every click sends a new request, including a click that returns to a category already
        // shown.
        request("classify_books", params, true, false);
    }
}
