/*
 * Shows a screen with a horizontal row of watched or recommended videos and a three-column grid of
 * collected videos, each filled from a POST to the video API. The history request decides what the
 * row holds: with items it shows them under a history title, otherwise it sets a recommendation
 * title and chains a second request for hot items. The collect request switches between the grid
 * and an empty-state layout. Both loads run in onCreate and again in onResume. Each header control
 * finishes the screen, and two of them also post a MessageEvent over EventBus.
 */
package com.dalnora.pack.video;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appbox.baseutils.AesUtils;
import com.appbox.retrofithttp.GsonUtils;
import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.request.PostRequest;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.video.adapter.CollectListAdapter;
import com.dalnora.pack.video.adapter.HotListAdapter;
import com.dalnora.pack.video.entity.CollectData;
import com.dalnora.pack.video.entity.HistoryData;
import com.dalnora.pack.video.entity.HotData;
import com.google.gson.Gson;
import com.kwad.sdk.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import config.AppConfig;
import org.greenrobot.eventbus.EventBus;
import common.LogUtil;

public class HistoryActivity extends AppBaseActivity {
    private static final String TAG = "HistoryActivityTAG";
    private RecyclerView hot_list;
    private TextView hot_title;

  private RecyclerView collect_list;
  private RelativeLayout empty_rl;

  private HotListAdapter hotListAdapter;
  private CollectListAdapter collectListAdapter;


    @Override
    public String getPageId() {
        return "p_video_collect";
    }

    @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_history);
    hot_list = findViewById(R.id.history_hot_list);
    hot_title = findViewById(R.id.history_hot_title);
    // Runs after hot_list is looked up because it configures that view; setCollectReccyclerView
    // likewise needs collect_list found first.
    setVideoReccyclerView();

      collect_list = findViewById(R.id.history_collect_list);
      empty_rl = findViewById(R.id.history_empty_rl);
      setCollectReccyclerView();
      my_collect_video_rl = findViewById(R.id.history_collect_rl);


    findViewById(R.id.history_back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
      // Finishing only marks the activity to close, so the event still posts. Code 2 with a page
      // key lets a subscriber on the default EventBus switch to that page.
      findViewById(R.id.history_money).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              finish();
              EventBus.getDefault().post(new MessageEvent(2, "key_money_page"));
          }
      });
        findViewById(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                EventBus.getDefault().post(new MessageEvent(2, "key_withdraw_page"));
            }
        });
        // The title control is hidden only when userType is 1 and is shown for every other value.
        if (AppConfig.userType == 1) {
            findViewById(R.id.title).setVisibility(View.GONE);
        } else {
            findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
      // onResume repeats these calls, so on first start each request is sent twice.
      getHistoryData();
      getCollectData();
  }


    private void setVideoReccyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        hot_list.setLayoutManager(manager);
        // A null animator turns off item change animations, so a setDataList refresh redraws
        // without fades.
        hot_list.setItemAnimator(null);
        hotListAdapter = new HotListAdapter(this);
        hot_list.setAdapter(hotListAdapter);
    }
    private void setCollectReccyclerView() {
        // Three columns, so seven collected items lay out as rows of 3, 3 and 1.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        collect_list.setLayoutManager(manager);
        collect_list.setItemAnimator(null);
        collectListAdapter = new CollectListAdapter(this);
        collect_list.setAdapter(collectListAdapter);
    }

    private void getHistoryData() {
        // This request sends no body, so the server's reply alone decides what the row shows.
        RetrofitHttpManager.post("http://api.example/video/history_skits")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            // A reply whose code is anything other than 1 is ignored, and the row
                            // keeps its previous content and title.
                            if (code == 1) {
                                HistoryData historyData = GsonUtils.getGson().fromJson(s, HistoryData.class);

                                // Falls back to hot items when the parsed object, its data or the
                                // list is missing, and also when the list is present but empty.
                                if (historyData != null && historyData.getData() != null && historyData.getData().getHistory_skits() != null && historyData.getData().getHistory_skits().size() > 0) {
                                    if (hotListAdapter != null) {
                                        hot_title.setText("观看历史");
                                        hotListAdapter.setDataList(historyData.getData().getHistory_skits(), false);
                                    }
                                } else {
                                    hot_title.setText("热门推荐");
                                    getHotData();
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "rException = " + e);
                        }
                    }

                    @Override
                    public void onError(com.appbox.retrofithttp.exception.ApiException e) {
                        LogUtil.e(TAG, "loadData onError= " + e.getMessage());
                    }
                });
    }

    private void getHotData() {
        RetrofitHttpManager.post("http://api.example/video/hot_skit")
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.optInt("code");
                            if (code == 1) {
                                // If the reply lacks a data object, the getter chain throws and
                                // the catch below only logs it, so the row stays unchanged under
                                // the recommendation title.
                                HotData hotData = GsonUtils.getGson().fromJson(s, HotData.class);
                                if (hotListAdapter != null) {
                                    hotListAdapter.setDataList(hotData.getData().getHot_skit(), true);
                                }
                            }
                        } catch (Exception e) {
                            LogUtil.e(TAG, "rException = " + e);
                        }
                    }

                    @Override
                    public void onError(com.appbox.retrofithttp.exception.ApiException e) {
                        LogUtil.e(TAG, "loadData onError= " + e.getMessage());
                    }
                });
    }

    private RelativeLayout my_collect_video_rl;

    private void getCollectData() {
        // The page is fixed at 0 here, so only that page of collected items is requested.
        Map<String, Object> map = new HashMap<>();
        map.put("page", 0);
        // The request body is sent encrypted when encryption is enabled
        String businessData = AppConfig.encryptEnabled ? AesUtils.encrypt(new Gson().toJson(map)) : new Gson().toJson(map);

        // The map serialises to {"page":0} and is sent as the business_data form parameter, either
        // encrypted or as plain JSON.
        PostRequest postRequest = RetrofitHttpManager.post("http://api.example/video/collect_skits")
                .params("business_data", businessData);
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.optInt("code");
                    if (code == 1) {

                        CollectData collectData = GsonUtils.getGson().fromJson(s, CollectData.class);

                        // With at least one item, the grid is shown and the empty layout hidden. A
                        // missing or empty list does the reverse.
                        if (collectData != null && collectData.getData() != null && collectData.getData().getCollect_skits() != null && collectData.getData().getCollect_skits().size() > 0) {
                            collect_list.setVisibility(View.VISIBLE);
                            empty_rl.setVisibility(View.GONE);
                            collectListAdapter.setDataList(collectData.getData().getCollect_skits());
                        } else {
                            collect_list.setVisibility(View.GONE);
                            empty_rl.setVisibility(View.VISIBLE);
                        }
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "rException = " + e);
                }
            }

            @Override
            public void onError(com.appbox.retrofithttp.exception.ApiException e) {
                LogUtil.e(TAG, "loadData onError= " + e.getMessage());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        getHistoryData();
        getCollectData();
    }

    private View rootView;
}
