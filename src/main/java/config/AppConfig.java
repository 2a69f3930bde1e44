/*
 * Holds app-wide switches as static fields. They start at 0, false or empty and are set together
 * by load from a JSON object.
 */
package config;

import org.json.JSONObject;

/**
 * Switches of the app, filled at start from the settings file in assets (app_config.json).
 */
public class AppConfig {
    public static int channelType;
    public static int type;
    public static int titleStyle;
    public static int userType;
    public static int auditMode;
    public static int auditStatus;
    public static int switchStatus;
    public static String lockCash = "";
    public static String unlockCash = "";
    /**
     * One setting for the business_data encryption; isEncrypt and encryptParams callers read it too.
     */
    public static boolean encryptEnabled;
    public static String wxAppId = "";

    /**
     * Every field is overwritten on each call: an absent key gives 0, false or an empty string, so
     * a later load without a key resets that field.
     */
    public static void load(JSONObject o) {
        channelType = o.optInt("channelType");
        type = o.optInt("type");
        titleStyle = o.optInt("titleStyle");
        userType = o.optInt("userType");
        auditMode = o.optInt("auditMode");
        auditStatus = o.optInt("auditStatus");
        switchStatus = o.optInt("switchStatus");
        lockCash = o.optString("lockCash");
        unlockCash = o.optString("unlockCash");
        encryptEnabled = o.optBoolean("encryptEnabled");
        wxAppId = o.optString("wxAppId");
    }
}
