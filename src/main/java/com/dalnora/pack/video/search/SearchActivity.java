/*
 * onCreate wires three taps: back finishes, the search button runs search, and a result's click
 * starts PlayVideoActivity with that skit. search posts the trimmed keyword as a JSON object in
 * business_data, passed through AesUtils.encrypt when AppConfig.encryptEnabled is set. Its
 * callback parses the answer and either fills the adapter or hides the list. Each tap sends its
 * own request and each answer is applied as it arrives, so the answer that arrives last decides
 * what is shown.
 */
package com.dalnora.pack.video.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.R;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.video.PlayVideoActivity;
import com.dalnora.pack.video.adapter.SearchResultListAdapter;
import com.dalnora.pack.video.entity.VideoPlayData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import common.LogUtil;
import common.ToastUtil;
import config.AppConfig;

/**
 * Video search: the keyword goes to video/search and the matching skits are listed; a result's
 * play button opens the player on that skit. An empty keyword is refused without a request.
 */
public class SearchActivity extends AppBaseActivity {
    private static final String TAG = "SearchActivity";
    private EditText searchEdit;
    private RecyclerView resultList;
    /**
     * Created once in onCreate and reused for every search, so it holds the last non-empty result.
     */
    private SearchResultListAdapter resultAdapter;

    @Override
    public String getPageId() {
        return "p_video_search";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        searchEdit = findViewById(R.id.search_edit);
        resultList = findViewById(R.id.search_result_list);
        // A vertical list, one result per row.
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultAdapter = new SearchResultListAdapter(this);
        // The callback receives the skit itself, and the extra key videoData is the same one
        // SkitListAdapter uses to open the player.
        resultAdapter.setOnItemClickListener((view, videoData) -> {
            Intent intent = new Intent(this, PlayVideoActivity.class);
            intent.putExtra("videoData", videoData);
            startActivity(intent);
        });
        resultList.setAdapter(resultAdapter);
        findViewById(R.id.search_back).setOnClickListener(v -> finish());
        findViewById(R.id.search_btn).setOnClickListener(v -> search());
    }

    private void search() {
        // Trimmed, so a keyword of only spaces counts as empty and sends no request.
        String keyword = searchEdit.getText().toString().trim();
        if (keyword.isEmpty()) {
            ToastUtil.show(this, "请输入搜索内容", Toast.LENGTH_SHORT);
            return;
        }
        // With the keyword abc, the map becomes {"keyword":"abc"} before the optional encryption.
        HashMap<String, Object> params = new HashMap<>();
        params.put("keyword", keyword);
        String json = new Gson().toJson(params);
        // The field business_data carries either the encrypted JSON or the plain JSON, chosen by
        // AppConfig.encryptEnabled at the time of each call.
        RetrofitHttpManager.post("http://api.example/video/search")
                .params("business_data", AppConfig.encryptEnabled ? AesUtils.encrypt(json) : json)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Any parse failure, such as a missing data object or search_skits array,
                        // is caught below and only logged, leaving the list as it was.
                        try {
                            JSONObject answer = new JSONObject(s);
                            // optInt yields 0 when code is absent, so an answer without a code is
                            // handled as a failure and its message is shown.
                            if (answer.optInt("code") != 1) {
                                ToastUtil.show(SearchActivity.this, answer.optString("message"), Toast.LENGTH_SHORT);
                                return;
                            }
                            // The TypeToken keeps the element type VideoPlayData at runtime, which
                            // a plain List.class would not, so each array entry becomes a
                            // VideoPlayData.
                            List<VideoPlayData> skits = GsonUtils.getGson().fromJson(
                                    answer.getJSONObject("data").getJSONArray("search_skits").toString(),
                                    new TypeToken<List<VideoPlayData>>() {
                                    }.getType());
                            // The adapter keeps its items on an empty list, so no match hides it.
                            resultList.setVisibility(skits.isEmpty() ? View.GONE : View.VISIBLE);
                            if (skits.isEmpty()) {
                                ToastUtil.show(SearchActivity.this, "没有找到相关短剧", Toast.LENGTH_SHORT);
                            } else {
                                resultAdapter.setDataList(skits);
                            }
                        } catch (Exception e) {
                            // Exceptions from parsing and from the adapter update land here; the
                            // user sees nothing.
                            LogUtil.e(TAG, "search error = " + e);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Network and API failures are only logged; no toast appears and the list
                        // keeps its state.
                        LogUtil.e(TAG, "search onError = " + e.getMessage());
                    }
                });
    }
}
