/*
 * Holds process-wide configuration state in static fields, so any class can store JSON data
 * through a setter and read it back without an instance. The two list helpers serialise a stored
 * JSON array to text and parse it with Gson into a new typed list.
 */
package com.dalnora.pack.utils;

import com.dalnora.pack.fragment.bookcity.entry.BookContegryEntry;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigStore {
    public static JSONObject configObject;
    public static JSONArray listArray;
    public static int viewMode;
    public static int pageIndex;
    public static JSONArray entryArray;
    public static JSONObject extraObject;
    public static JSONArray idArray;
    public static String sessionKey;

    /**
     * Builds a new list from entryArray on each call, so changes to the returned list do not touch
     * the stored array. setEntryArray must have been given a non-null array first, because calling
     * toString on a null field throws NullPointerException. Gson fills each BookContegryEntry by
     * matching JSON keys to its field names.
     */
    public static ArrayList<BookContegryEntry> getEntryList() {
        // The empty anonymous subclass keeps the full generic type ArrayList<BookContegryEntry> at
        // runtime, which a plain class literal would lose to erasure.
        Type listType = new TypeToken<ArrayList<BookContegryEntry>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(entryArray.toString(), listType);
    }

    /**
     * Converts idArray the same way. For example, [3,7] becomes a list holding 3 and 7. As with
     * getEntryList, idArray must be set before this is called.
     */
    public static ArrayList<Integer> getIdList() {
        Type listType = new TypeToken<ArrayList<Integer>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(idArray.toString(), listType);
    }

    public static int getPageIndex() {
        return pageIndex;
    }

    public static void setConfigObject(JSONObject configObject) {
        ConfigStore.configObject = configObject;
    }

    public static void setPageIndex(int pageIndex) {
        ConfigStore.pageIndex = pageIndex;
    }

    public static JSONArray getListArray() {
        return listArray;
    }

    public static JSONObject getConfigObject() {
        return configObject;
    }

    public static void setViewMode(int viewMode) {
        ConfigStore.viewMode = viewMode;
    }


    public static int getViewMode() {
        return viewMode;
    }

    public static void setListArray(JSONArray listArray) {
        ConfigStore.listArray = listArray;
    }

    public static void setEntryArray(JSONArray entryArray) {
        ConfigStore.entryArray = entryArray;
    }

    public static void setIdArray(JSONArray idArray) {
        ConfigStore.idArray = idArray;
    }

    public static void setExtraObject(JSONObject extraObject) {
        ConfigStore.extraObject = extraObject;
    }

    public static JSONObject getExtraObject() {
        return extraObject;
    }

    public static void setSessionKey(String sessionKey) {
        ConfigStore.sessionKey = sessionKey;
    }

    public static String getSessionKey() {
        return sessionKey;
    }
}
