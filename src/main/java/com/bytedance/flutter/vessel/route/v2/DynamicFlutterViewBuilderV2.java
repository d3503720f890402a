package com.bytedance.flutter.vessel.route.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import io.flutter.embedding.android.FlutterView;

/**
 * Options of a DynamicFlutterViewV2: render and transparency mode, and its cover (a view, or else
 * a drawable shown in an ImageView).
 */
public class DynamicFlutterViewBuilderV2 {
    final Context mContext;
    FlutterView.RenderMode mRenderMode = FlutterView.RenderMode.surface;
    FlutterView.TransparencyMode mTransparencyMode = FlutterView.TransparencyMode.opaque;
    View mCoverView;
    Drawable mCoverDrawable;
    boolean mUsingHostCoverView = true;

    public DynamicFlutterViewBuilderV2(Context context) {
        mContext = context;
    }

    public DynamicFlutterViewBuilderV2 setRenderMode(FlutterView.RenderMode renderMode) {
        mRenderMode = renderMode;
        return this;
    }

    public DynamicFlutterViewBuilderV2 setCoverView(View coverView) {
        mCoverView = coverView;
        return this;
    }

    /** false: the cover view set here is the page's own, not the host's. */
    public DynamicFlutterViewBuilderV2 setUsingHostCoverView(boolean usingHostCoverView) {
        mUsingHostCoverView = usingHostCoverView;
        return this;
    }

    public DynamicFlutterViewV2 build() {
        return new DynamicFlutterViewV2(mContext, this);
    }
}
