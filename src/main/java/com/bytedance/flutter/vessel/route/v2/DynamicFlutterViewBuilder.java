/*
 * Collects a context, a render mode and an optional cover drawable through chained setters, then
 * passes itself, with its context, to a new DynamicFlutterView.
 */
package com.bytedance.flutter.vessel.route.v2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import io.flutter.embedding.android.FlutterView;

/**
 * Options of the view that a DynamicFlutterFragment shows.
 */
public class DynamicFlutterViewBuilder {
    final Context mContext;
    /**
     * Surface unless setRenderMode replaces it; a null passed there is stored as it is.
     */
    FlutterView.RenderMode mRenderMode = FlutterView.RenderMode.surface;
    Drawable mCoverDrawable;

    public DynamicFlutterViewBuilder(Context context) {
        mContext = context;
    }

    public DynamicFlutterViewBuilder setRenderMode(FlutterView.RenderMode renderMode) {
        mRenderMode = renderMode;
        return this;
    }

    public DynamicFlutterViewBuilder setCoverDrawable(Drawable coverDrawable) {
        mCoverDrawable = coverDrawable;
        return this;
    }

    public DynamicFlutterView build() {
        return new DynamicFlutterView(mContext, this);
    }
}
