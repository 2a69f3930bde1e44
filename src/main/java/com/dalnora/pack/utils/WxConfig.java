/*
 * Returns the app id held in AppConfig.wxAppId, read again on every call rather than cached here.
 */
package com.dalnora.pack.utils;

import config.AppConfig;

public class WxConfig {

    public static String getAppId() {
        return AppConfig.wxAppId;
    }
}
