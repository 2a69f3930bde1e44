// Stand-in for the ad SDK's entry point (not the real SDK): hands out the one AdxManager.
package com.liquid.adx.sdk;

public final class AdTool {

    private static final AdTool INSTANCE = new AdTool();
    private final AdxManager adxManager = new AdxManager();

    public static AdTool getAdTool() {
        return INSTANCE;
    }

    public AdxManager getAdxManager() {
        return adxManager;
    }
}
