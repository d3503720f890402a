package com.bytedance.bdp.serviceapi.defaults.ui.model;

import android.net.Uri;
import android.view.View;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback;
import java.io.File;

/**
 * One image to load: where from (a uri, url, file or drawable resource), into which view, and whom
 * to tell.
 */
public class BdpLoadImageOptions {
    public Uri uri;
    public String url;
    public File file;
    public int drawableResId;
    public View targetView;
    public BdpBitmapLoadCallback bitmapLoadCallBack;

    public BdpLoadImageOptions(Uri uri) {
        this.uri = uri;
    }

    public BdpLoadImageOptions bitmapLoadCallback(BdpBitmapLoadCallback callback) {
        this.bitmapLoadCallBack = callback;
        return this;
    }

    public BdpLoadImageOptions into(View targetView) {
        this.targetView = targetView;
        return this;
    }
}
