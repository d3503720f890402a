/*
 * Keeps the host's ordered list of favorite app ids in one private preference entry, stored as a
 * JSON array string. All methods are static and synchronized on the class, so the
 * read-modify-write in add and remove does not interleave with other calls in the same process.
 * Reads rebuild a LinkedHashSet, which keeps the stored order and drops repeats.
 */
package com.tt.miniapp.process.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.hostimpl.info.BdpContextService;

import org.json.JSONArray;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * What the host keeps of the user's favorite mini-apps: the ids in the user's order, as the
 * platform's list last gave them and the adds and removes since. Null until a list was kept.
 */
public final class MiniAppLauncher {
    private static final String SP_NAME = "bdp_favorite_set";
    private static final String KEY = "favorite_set";

    private MiniAppLauncher() {
    }

    private static SharedPreferences preferences() {
        return BdpManager.getInst().getService(BdpContextService.class).getHostApplication()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns null both when nothing was stored and when the stored text is not a JSON array of
     * strings; ["a","b","a"] reads back as {a, b}.
     */
    public static synchronized LinkedHashSet<String> getFavoriteSet() {
        String saved = preferences().getString(KEY, null);
        if (saved == null) {
            return null;
        }
        LinkedHashSet<String> set = new LinkedHashSet<>();
        try {
            JSONArray array = new JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
        } catch (org.json.JSONException e) {
            return null;
        }
        return set;
    }

    public static synchronized void updateFavoriteSet(Collection<String> appIds) {
        // Replaces the whole stored list; apply() writes to disk in the background.
        preferences().edit().putString(KEY, new JSONArray(appIds).toString()).apply();
    }

    public static synchronized void addToFavoriteSet(String appId) {
        LinkedHashSet<String> set = getFavoriteSet();
        LinkedHashSet<String> updated = new LinkedHashSet<>();
        // The added id goes first, and the addAll that follows skips its old place; {b, a} plus a
        // gives {a, b}.
        updated.add(appId);
        if (set != null) {
            updated.addAll(set);
        }
        updateFavoriteSet(updated);
    }

    public static synchronized void removeFromFavoriteSet(String appId) {
        LinkedHashSet<String> set = getFavoriteSet();
        // Writes only when the id was present; with no stored list, nothing is written and the
        // list stays null.
        if (set != null && set.remove(appId)) {
            updateFavoriteSet(set);
        }
    }
}
