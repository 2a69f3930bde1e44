/*
 * Drives the home screen under Robolectric against a local backend and checks how its four-tab
 * pager is switched. A bus message with code 2 and a page key switches the tab, and so does a new
 * intent whose "page" extra holds the key. The backend starts when the test instance is made.
 * tearDown settles outstanding requests, destroys the activity and then stops the server.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dalnora.pack.message.MessageEvent;
import com.lorbeza.ddqk.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend here, and
     * tearDown stops it.
     */
    private final BackendServer server = Http.startBackend();
    private ActivityController<HomeActivity> home;

    @After
    public void tearDown() {
        // Pending requests are settled first, so their answers are handled before the activity is
        // destroyed and the server goes away.
        Http.settle();
        home.destroy();
        server.stop();
    }

    @Test
    public void busKeysAndPageExtraSwitchTabs() {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The balance label is filled from a server answer, so requests must settle before the
        // label is read.
        Http.settle();
        HomeActivity activity = home.get();
        assertEquals(4, activity.binding.viewPager.getAdapter().getCount());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        // the tabs' title bars show the server's balance once the home screen is in front
        TextView cash = activity.findViewById(R.id.title_cash_tv);
        assertEquals("现金 0.30元", cash.getText().toString());
        // Mapping traced by these asserts: the book city key selects index 1 and the money key
        // selects index 3, while index 0 is the tab the screen starts on.
        EventBus.getDefault().post(new MessageEvent(2, "key_book_city_page"));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
        EventBus.getDefault().post(new MessageEvent(2, "key_money_page"));
        assertEquals(3, activity.binding.viewPager.getCurrentItem());
        // newIntent is delivered to the activity that already exists, which is why the same
        // activity reference is checked afterwards.
        home.newIntent(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("page", "key_book_city_page"));
        assertEquals(1, activity.binding.viewPager.getCurrentItem());
    }
}
