/*
 * Builds its view in code, a padded text view inside a scroll view that starts with the book's
 * name, then asks the reader bridge for comments and appends them. Companion.start is the way in:
 * it puts the book id and name into the intent extras this screen reads.
 */
package com.dalnora.pack.fragment.bookcity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dalnora.pack.base.AppBaseActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import reader.ReaderManager;

/**
 * The comments of a book, through the reader bridge's getBookComment.
 */
public class BookCommentActivity extends AppBaseActivity {

    /**
     * A static holder, so callers write BookCommentActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();
    private TextView textView;

    @Override
    public String getPageId() {
        return "p_book_comment";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        textView = new TextView(this);
        textView.setPadding(40, 40, 40, 40);
        // A missing book_name extra shows as null inside the brackets, through string
        // concatenation.
        textView.setText("《" + getIntent().getStringExtra("book_name") + "》书评");
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
        // showComments receives the answer through the method reference.
        ReaderManager.getInstance().getBridge().getBookComment(getIntent().getStringExtra("book_id"), 0, this::showComments);
    }

    /**
     * data is the answer's data: comments with nickname, content and like_count.
     */
    private void showComments(String data) {
        // Building on the current text keeps the title first; a second call would append the list
        // again.
        StringBuilder text = new StringBuilder(textView.getText());
        try {
            JSONArray comments = new JSONObject(data).getJSONArray("comments");
            for (int i = 0; i < comments.length(); i++) {
                JSONObject comment = comments.getJSONObject(i);
                text.append("\n\n").append(comment.optString("nickname")).append("：")
                        .append(comment.optString("content")).append("  赞 ").append(comment.optInt("like_count"));
            }
        } catch (JSONException e) {
            // A bad answer leaves the text as it was and shows no error, because the text is set
            // only after the whole list parses.
            return;
        }
        textView.setText(text);
    }

    public static final class Companion {

        public void start(Context context, String bookId, String bookName) {
            Intent intent = new Intent(context, BookCommentActivity.class);
            intent.putExtra("book_id", bookId);
            intent.putExtra("book_name", bookName);
            context.startActivity(intent);
        }
    }
}
