/*
 * A singleton whose only check passes ContextHolder's context to NetworkUtil.isConnected and
 * returns that answer.
 */
package io.legado.app.utils;

import common.ContextHolder;
import common.NetworkUtil;

/**
 * The reader's connectivity check, handing on to common.NetworkUtil.
 */
public final class NetworkUtils {

    public static final NetworkUtils INSTANCE = new NetworkUtils();

    /**
     * Private, so INSTANCE is the only object.
     */
    private NetworkUtils() {
    }

    public boolean isAvailable() {
        return NetworkUtil.isConnected(ContextHolder.getContext());
    }
}
