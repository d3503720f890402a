/*
 * Hands the share SDK the activity that the app's ActivityManager singleton reports as current,
 * looked up fresh on each call.
 */
package com.welsato.module.share.bridge;

import android.app.Activity;

import com.bytedance.ug.sdk.share.api.a.h;
import com.welsato.common.base.lifecycle.ActivityManager;

public class ShareActivityProvider implements h {

    @Override
    public Activity a() {
        return ActivityManager.getInstance().getCurrentActivity();
    }
}
