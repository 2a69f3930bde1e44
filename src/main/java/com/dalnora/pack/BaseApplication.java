/*
 * Runs once when the process starts and sets up the app in a fixed order: context holder,
 * settings, reader bridge, WeChat, database, and finally ad preloading. Settings are loaded before
 * anything later in onCreate can read AppConfig or ConfigStore.
 */
package com.dalnora.pack;

import android.app.Application;

import com.dalnora.pack.utils.ConfigStore;
import com.dalnora.pack.utils.ReaderRewardImpl;
import com.dalnora.pack.utils.WxApiHolder;

import io.legado.app.data.AppDatabase;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import ads.AdManager;
import common.ContextHolder;
import config.AppConfig;
import reader.ReaderManager;

/**
 * Start of the app: context holders, the settings file, the reader bridge, WeChat, the database and the ad caches.
 */
public class BaseApplication extends Application {

    public static final String SETTINGS_FILE = "app_config.json";

    @Override
    public void onCreate() {
        super.onCreate();
        ContextHolder.init(this);
        // A missing or malformed settings file throws here and ends onCreate, so none of the later
        // setup runs.
        loadSettings();
        ReaderManager.getInstance().setBridge(new ReaderRewardImpl());
        // The new instance is not kept in a field here.
        new WxApiHolder(this);
        AppDatabase.init(this);
        AdManager.getInstance().preload(this);
    }

    /**
     * Fills AppConfig and ConfigStore from the settings file shipped in assets.
     */
    private void loadSettings() {
        try (InputStream in = getAssets().open(SETTINGS_FILE)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The whole asset is read into memory and then decoded as UTF-8.
            in.transferTo(bytes);
            JSONObject settings = new JSONObject(bytes.toString(StandardCharsets.UTF_8));
            // app_config is required, because getJSONObject throws when it is missing. The other
            // keys use opt getters, so a missing key gives null, 0 or an empty string.
            AppConfig.load(settings.getJSONObject("app_config"));
            ConfigStore.setConfigObject(settings.optJSONObject("config_object"));
            ConfigStore.setListArray(settings.optJSONArray("list_array"));
            ConfigStore.setViewMode(settings.optInt("view_mode"));
            ConfigStore.setPageIndex(settings.optInt("page_index"));
            ConfigStore.setEntryArray(settings.optJSONArray("entry_array"));
            ConfigStore.setExtraObject(settings.optJSONObject("extra_object"));
            ConfigStore.setIdArray(settings.optJSONArray("id_array"));
            ConfigStore.setSessionKey(settings.optString("session_key"));
        } catch (IOException | JSONException e) {
            // IO and JSON failures become one unchecked exception that names the file, so startup
            // stops instead of running with config left unset.
            throw new IllegalStateException("settings file " + SETTINGS_FILE, e);
        }
    }
}
