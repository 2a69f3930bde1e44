package com.appbox.retrofithttp.callback;

import com.appbox.retrofithttp.exception.ApiException;

/**
 * Stand-in for the appbox HTTP client's callback: both methods run on the main thread.
 */
public abstract class SimpleCallBack<T> {

    public void onSuccess(T t) {
    }

    public abstract void onError(ApiException e);
}
