package com.bytedance.bdp.serviceapi.defaults.ui.model;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import com.bytedance.bdp.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback;
import java.io.File;

/**
 * One image to load: where from (a uri, url, file or drawable resource), into which view at what
 * size, scale and corner, placeholder and error images, caching, and whom to tell.
 */
public class BdpLoadImageOptions {
    public Uri uri;
    public String url;
    public File file;
    public int drawableResId;
    public View targetView;
    public BdpBitmapLoadCallback bitmapLoadCallBack;
    public Bitmap.Config config;
    public int targetWidth;
    public int targetHeight;
    public boolean isCenterCrop;
    public boolean isCenterInside;
    public boolean isFitXY;
    public int errorResId;
    public int placeholderResId;
    public float bitmapAngle;
    public boolean skipDiskCache;
    public boolean skipMemoryCache;

    public BdpLoadImageOptions(Uri uri) {
        this.uri = uri;
    }

    /** An image by its url; the view it goes into is set with into. */
    public BdpLoadImageOptions(String url) {
        this.url = url;
    }

    public BdpLoadImageOptions(String url, View targetView) {
        this.url = url;
        this.targetView = targetView;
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
