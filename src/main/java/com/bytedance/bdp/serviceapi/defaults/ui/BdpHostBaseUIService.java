package com.bytedance.bdp.serviceapi.defaults.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpDatePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpMultiPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpNormalPickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowActionSheetCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpTimePickerCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpShowModalCallback;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpCustomUiConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpDatePickerConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpModalConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpTimePickerConfig;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IMultiPicker;
import com.bytedance.bdp.serviceapi.defaults.ui.widgetinterface.IToast;

import java.util.List;

/**
 * The host's base UI: toasts, modals and action sheets shown for a mini-app, and the look it gives
 * mini-app dialogs.
 */
public interface BdpHostBaseUIService extends IBdpService {
    void showToast(Context context, String params, String title, long duration, String icon);

    void hideToast();

    void showModal(Activity activity, BdpModalConfig modalConfig, BdpShowModalCallback callback);

    void showActionSheet(Activity activity, String params, String[] items, BdpShowActionSheetCallback callback);

    BdpCustomUiConfig getHostCustomUiConfig();

    // What a host that gives no more than the members above answers: the system's transition, no
    // loading dialog, toast or picker of its own (a picker asked for is cancelled).

    /**
     * The transition of a mini-app's screen: animationType 1 when it opens, 2 when it closes; the
     * businessType is "app" or "game".
     */
    default void overridePendingTransition(Activity activity, int enterAnim, int exitAnim, int animationType, String businessType) {
    }

    default Dialog getLoadingDialog(Activity activity, String text) {
        return null;
    }

    default IToast createToast(Activity activity) {
        return null;
    }

    default IMultiPicker<?> createMultiPicker(Activity activity) {
        return null;
    }

    /** Puts the items into the column of the picker on screen; false when there is none. */
    default boolean updateMultiPickerView(int column, List<?> items, int current) {
        return false;
    }

    default void showPickerView(Activity activity, String title, int currentIndex, List<String> items, BdpNormalPickerCallback<String> callback) {
        callback.onCancel();
    }

    default void showMultiPickerView(Activity activity, String title, List<List<String>> items, int[] currentIndex, BdpMultiPickerCallback callback) {
        callback.onCancel();
    }

    default void showDatePickerView(Activity activity, BdpDatePickerConfig pickerConfig, BdpDatePickerCallback<String> callback) {
        callback.onCancel();
    }

    default void showTimePickerView(Activity activity, BdpTimePickerConfig pickerConfig, BdpTimePickerCallback<String> callback) {
        callback.onCancel();
    }
}
