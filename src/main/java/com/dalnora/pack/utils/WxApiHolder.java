/*
 * Constructing it with a non-null context creates and registers an IWXAPI for the configured app
 * id in the static field; getApi returns the most recent one.
 */
package com.dalnora.pack.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiHolder {

  public static IWXAPI api;

  public WxApiHolder(Context context) {
    if (context == null) {
      return;
    }
    api = WXAPIFactory.createWXAPI(context, WxConfig.getAppId(), true);
    api.registerApp(WxConfig.getAppId());
  }

  public IWXAPI getApi() {
    return api;
  }

}
