/*
 * Ties RetrofitHttpManager to a per-test BackendServer. startBackend points the manager at the
 * server's base URL, and settle alternates looper runs and short sleeps until no request is left.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appbox.retrofithttp.RetrofitHttpManager;

import backend.BackendServer;

/**
 * Starts the backend stand-in for a test and waits for the HTTP stand-in's answers.
 */
public final class Http {

    private Http() {
    }

    public static BackendServer startBackend() {
        BackendServer server = BackendServer.start();
        // Tests call this before building an activity, so even the first request goes to the new
        // port.
        RetrofitHttpManager.setBaseUrl(server.baseUrl());
        return server;
    }

    /**
     * Runs the main looper until every request has been answered and its callback has run.
     */
    public static void settle() {
        // The deadline is ten seconds in nanoseconds; nanoTime is not moved by wall-clock changes.
        long end = System.nanoTime() + 10_000_000_000L;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (RetrofitHttpManager.isIdle()) {
                // A callback run by the first idle() may send a new request, so the looper runs
                // once more and idleness is checked again before returning.
                shadowOf(Looper.getMainLooper()).idle();
                if (RetrofitHttpManager.isIdle()) {
                    return;
                }
            }
            try {
                // Answers arrive on other threads; the short sleep gives them time before the next
                // pass.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        } while (System.nanoTime() < end);
        throw new AssertionError("HTTP requests still pending");
    }
}
