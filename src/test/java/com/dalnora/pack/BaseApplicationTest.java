/*
 * Checks that the application Robolectric starts is BaseApplication and that its start filled
 * ConfigStore and AppConfig from the settings asset, set the reader bridge and created
 * WxApiHolder.api. The test reads the same asset itself and compares the values one by one.
 */
package com.dalnora.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalnora.pack.utils.ConfigStore;
import com.dalnora.pack.utils.ReaderRewardImpl;
import com.dalnora.pack.utils.WxApiHolder;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import config.AppConfig;
import reader.ReaderManager;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startFillsConfigStoreAndAppConfigFromTheSettingsFile() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BaseApplication);
        JSONObject settings;
        try (InputStream in = app.getAssets().open(BaseApplication.SETTINGS_FILE)) {
            // The asset is read as UTF-8 text and parsed into one JSON object.
            settings = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        JSONArray ids = settings.getJSONArray("id_array");
        // Same size first, then the same ids in the same order.
        assertEquals(ids.length(), ConfigStore.getIdList().size());
        for (int i = 0; i < ids.length(); i++) {
            assertEquals(ids.getInt(i), (int) ConfigStore.getIdList().get(i));
        }
        JSONArray entries = settings.getJSONArray("entry_array");
        assertEquals(entries.length(), ConfigStore.getEntryList().size());
        // Only the second entry's name is spot-checked.
        assertEquals(entries.getJSONObject(1).getString("name"), ConfigStore.getEntryList().get(1).getName());
        assertEquals(settings.getJSONObject("app_config").getString("lockCash"), AppConfig.lockCash);
        // Compared as text, so key order must match as well as content.
        assertEquals(settings.getJSONObject("extra_object").toString(), ConfigStore.getExtraObject().toString());
        // The start must have set the bridge to ReaderRewardImpl.
        assertTrue(ReaderManager.getInstance().getBridge() instanceof ReaderRewardImpl);
        assertNotNull(WxApiHolder.api);
    }
}
