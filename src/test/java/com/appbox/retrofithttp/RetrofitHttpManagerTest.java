/*
 * Robolectric checks of RetrofitHttpManager against a local backend that is started before each
 * test and stopped after it. The shared callback records the answer or the error and the thread it
 * ran on. Each test sends a post, waits with Http.settle, then checks the result and that the
 * callback ran on the main looper's thread. JUnit makes a new instance for each test, so these
 * fields start null every time.
 */
package com.appbox.retrofithttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.appbox.retrofithttp.callback.SimpleCallBack;
import com.appbox.retrofithttp.exception.ApiException;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import testsupport.Http;

@RunWith(RobolectricTestRunner.class)
public class RetrofitHttpManagerTest {

    private BackendServer server;
    private String answer;
    private ApiException error;
    private Thread callbackThread;

    @Before
    public void setUp() {
        server = Http.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private SimpleCallBack<String> callBack() {
        return new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                answer = s;
                callbackThread = Thread.currentThread();
            }

            @Override
            public void onError(ApiException e) {
                error = e;
                callbackThread = Thread.currentThread();
            }
        };
    }

    @Test
    public void businessDataPostReachesTheServerAndItsAnswerTheMainThread() throws Exception {
        // business_data is sent as one parameter holding a JSON string.
        RetrofitHttpManager.post("http://bookcity.example/book/book_info")
                .params("business_data", "{\"begin_index\":\"0\",\"fd\":0}").execute(callBack());
        Http.settle();
        assertNull(error);
        JSONObject json = new JSONObject(answer);
        assertEquals(1, json.getInt("code"));
        assertEquals(true, json.getJSONObject("data").getJSONArray("like_info").length() > 0);
        // Proves the answer is delivered on the main thread, not on the network thread.
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
    }

    @Test
    public void serverErrorReachesOnError() {
        // The unknown path makes the server answer 404, which reaches onError as the
        // ApiException's code.
        RetrofitHttpManager.post("http://api.example/no/such_path").execute(callBack());
        Http.settle();
        assertNull(answer);
        assertNotNull(error);
        assertEquals(404, error.getCode());
        assertSame(Looper.getMainLooper().getThread(), callbackThread);
    }
}
