package com.bytedance.flutter.vessel.route.v2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterUiDisplayListener;

/**
 * A FlutterView with a cover above it, shown until the first frame and, when asked, with a screenshot
 * of the page while it is hidden.
 */
public class DynamicFlutterView extends FlutterView {
    public final ImageView mCoverView;

    public DynamicFlutterView(Context context, DynamicFlutterViewBuilder builder) {
        super(context, builder.mRenderMode);
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.FIT_XY);
        mCoverView.setImageDrawable(builder.mCoverDrawable);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addOnFirstFrameRenderedListener(new FlutterUiDisplayListener() {
            @Override
            public void onFlutterUiDisplayed() {
                hideCover();
            }

            @Override
            public void onFlutterUiNoLongerDisplayed() {
            }
        });
    }

    public void hideCover() {
        mCoverView.setVisibility(View.GONE);
    }

    /** Covers the page with its last frame. */
    public void showScreenShotCover() {
        if (getAttachedFlutterEngine() != null) {
            mCoverView.setImageBitmap(getAttachedFlutterEngine().getRenderer().getBitmap());
            mCoverView.setVisibility(View.VISIBLE);
        }
    }
}
