/*
 * Keeps the Application as a static context. By listening to activity lifecycle callbacks, it also
 * keeps a weak reference to the most recently created or resumed activity. init must run first:
 * until then getContext and get return null and no activity is tracked.
 */
package common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Holds the application context, set once at start, and the activity in front.
 */
public class ContextHolder implements Application.ActivityLifecycleCallbacks {

    private static final ContextHolder INSTANCE = new ContextHolder();
    private static Context context;
    /**
     * Weak, so holding it never keeps a finished activity in memory; get may return null once the
     * activity is collected.
     */
    private WeakReference<Activity> currentActivity = new WeakReference<>(null);

    public static void init(Application application) {
        context = application;
        application.registerActivityLifecycleCallbacks(INSTANCE);
    }

    public static Context getContext() {
        return context;
    }

    public static Context get() {
        return context;
    }

    public static ContextHolder getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity.get();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Resume also records the activity, so returning to an earlier activity makes it current
        // again.
        currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears only when the destroyed activity is the one held, so finishing a background
        // activity leaves the front one in place.
        if (currentActivity.get() == activity) {
            currentActivity = new WeakReference<>(null);
        }
    }
}
