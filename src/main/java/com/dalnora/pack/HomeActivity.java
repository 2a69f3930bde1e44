/*
 * Hosts four fragments in a ViewPager, with a row of tab labels that follows the selected page.
 * The page can be picked by a string key from the launching intent, from a new intent, or from a
 * bus MessageEvent with code 2, all through showPage. Selecting the theater page (index 2)
 * requests the new-user reward, which a stored flag limits to one success. onResume and onPause
 * post codes 5 and 6, and onCreate starts an account refresh.
 */
package com.dalnora.pack;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.appbox.retrofithttp.RetrofitHttpManager;
import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;
import com.dalnora.pack.base.AppBaseActivity;
import com.dalnora.pack.fragment.bookcity.BookCityFragment;
import com.dalnora.pack.fragment.bookshelf.BookShelfFragment;
import com.dalnora.pack.fragment.money.MoneyFragment;
import com.dalnora.pack.message.LottieRedMessageEvent;
import com.dalnora.pack.message.MessageEvent;
import com.dalnora.pack.video.VideoTheaterFragment;
import com.lorbeza.ddqk.databinding.ActivityHomeBinding;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import account.AccountManager;
import common.LogUtil;
import common.SpUtil;

/**
 * The home screen: tabs bookshelf, book city, video theater (item 2) and money. Bus code 2 and the
 * intent extra page switch tabs by key.
 */
public class HomeActivity extends AppBaseActivity {

    public ActivityHomeBinding binding;
    /**
     * Indexed like the pages: 0 shelf, 1 city, 2 theater, 3 money.
     */
    private TextView[] tabs;

    @Override
    public String getPageId() {
        return "p_home";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The order of this array fixes the indices that showPage, markTab and the theater check
        // rely on.
        Fragment[] pages = {new BookShelfFragment(), new BookCityFragment(),
                new VideoTheaterFragment(),
                new MoneyFragment()};
        // A limit of 3 on each side keeps all four pages alive, so each fragment is created once
        // and kept across tab switches.
        binding.viewPager.setOffscreenPageLimit(pages.length - 1);
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            /**
             * The pages load when they become visible, so one is made primary only once it is
             * added; the next layout pass makes it primary then.
             */
            @Override
            public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                if (((Fragment) object).isAdded()) {
                    super.setPrimaryItem(container, position, object);
                }
            }
        });
        tabs = new TextView[]{binding.tabShelf, binding.tabCity, binding.tabTheater, binding.tabMoney};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into an effectively final local so the lambda can capture it.
            int item = i;
            // false switches pages without the sliding animation.
            tabs[i].setOnClickListener(v -> binding.viewPager.setCurrentItem(item, false));
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Every later theater selection calls giveNewUserReward again; after one success,
                // its stored flag makes it return at once.
                markTab(position);
                if (position == 2) {
                    giveNewUserReward();
                }
            }
        });
        // Tab 0 is coloured by hand because onPageSelected does not fire for the initial page.
        markTab(0);
        // A missing extra gives null, which matches no key and leaves the shelf showing.
        showPage(getIntent().getStringExtra("page"));
        // Registered after the pager is set up, because code 2 events switch its page.
        EventBus.getDefault().register(this);
        // The title bars listen to the account; later returns refresh it through code 5.
        AccountManager.getInstance().refreshAccount(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When the activity is reused for a new intent, the new extra picks the tab the same way.
        showPage(intent.getStringExtra("page"));
    }

    /**
     * The tabs' title bars follow the account while the home screen is in front (codes 5 and 6).
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new MessageEvent(5));
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().post(new MessageEvent(6));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Other codes are ignored; for code 2, value is the page key.
        if (event.messageCode == 2) {
            showPage(event.value);
        }
    }

    /**
     * key_book_city_page shows the book city; key_money_page and key_withdraw_page the money tab.
     */
    private void showPage(String key) {
        // Unknown keys, null included, leave the current page.
        if ("key_book_city_page".equals(key)) {
            binding.viewPager.setCurrentItem(1, false);
        } else if ("key_money_page".equals(key) || "key_withdraw_page".equals(key)) {
            // Both the money key and the withdraw key open the money tab; the key itself is not
            // passed on.
            binding.viewPager.setCurrentItem(3, false);
        }
    }

    /**
     * The first visit to the video theater pays the new-user reward once; the theater shows it
     * (LottieRedMessageEvent code 1) with its guide.
     */
    private void giveNewUserReward() {
        // The flag is set only after a code-1 answer, so a failed or rejected request is tried
        // again on the next theater visit.
        if (SpUtil.getBoolean("new_user_reward_given", false)) {
            return;
        }
        RetrofitHttpManager.post("http://api.example/user/new_user_reward").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.optInt("code") == 1) {
                        SpUtil.putBoolean("new_user_reward_given", true);
                        JSONObject data = object.getJSONObject("data");
                        // Setting the balance notifies every account listener, and the reward
                        // amount goes to the theater on the bus; missing fields become NaN through
                        // optDouble.
                        AccountManager.getInstance().setCashBalance(data.optDouble("cash_balance"));
                        EventBus.getDefault().post(new LottieRedMessageEvent(1, data.optDouble("cash_reward")));
                    }
                } catch (JSONException e) {
                    // Only JSON errors are caught; a malformed answer is logged and the flag stays
                    // unset.
                    LogUtil.e("HomeActivity", "new user reward " + e.getMessage());
                }
            }

            // Network errors are dropped; the flag stays unset, so a later visit asks again.
            @Override
            public void onError(ApiException e) {
            }
        });
    }

    private void markTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            // The selected tab gets the accent colour and the rest grey, given as ARGB ints.
            tabs[i].setTextColor(i == position ? 0xFFFF2E16 : 0xFF888888);
        }
    }
}
