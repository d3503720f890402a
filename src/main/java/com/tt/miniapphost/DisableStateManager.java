package com.tt.miniapphost;

import android.util.SparseArray;

import com.bytedance.bdp.appbase.BdpBaseApp;
import com.tt.miniapp.settings.helper.SettingsHelper2;
import com.tt.miniapp.settings.keys.Settings;
import com.tt.miniapphost.entity.DisableStateEntity;

import org.json.JSONObject;

/**
 * Which kinds of mini-app (1 mini-apps, 2 mini-games) the host has switched off, read again on
 * each refresh: the setting "bdp_disable_state" holds, under "1" and "2", the switched-off kind's
 * "hint_message" and "hint_url".
 */
public class DisableStateManager {
    private static final DisableStateManager INSTANCE = new DisableStateManager();
    private static final Object NONE = new Object();
    private static final SparseArray<Object> sDisableStates = new SparseArray<>();

    public static DisableStateManager getInstance() {
        return INSTANCE;
    }

    /** Drops what was read, so the next launch reads the host's settings again. */
    public static void refresh() {
        synchronized (sDisableStates) {
            sDisableStates.clear();
        }
    }

    /** The kind's disable state, or null while it is on. */
    public DisableStateEntity getDisableState(int type) {
        synchronized (sDisableStates) {
            Object state = sDisableStates.get(type);
            if (state == null) {
                JSONObject all = SettingsHelper2.getJson(BdpBaseApp.getApplication(), Settings.BDP_DISABLE_STATE);
                JSONObject entry = all == null ? null : all.optJSONObject(String.valueOf(type));
                state = entry == null ? NONE
                        : new DisableStateEntity(entry.optString("hint_message"), entry.optString("hint_url"));
                sDisableStates.put(type, state);
            }
            return state == NONE ? null : (DisableStateEntity) state;
        }
    }
}
