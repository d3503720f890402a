/*
 * A FlutterView that lays a cover view over the Flutter render surface and switches it between two
 * states. The cover is added after the surface and starts hidden. Before preparation (PREPARING),
 * showing the cover just reveals it. Once hideCover(true) or onPrepared moves the view to
 * PREPARED, showing the cover fills a fresh ImageView with a bitmap taken from the attached
 * renderer. Hover events reach Flutter only when a process-wide static flag is on, and visibility
 * and alpha changes are copied onto the surface when it is a SurfaceView.
 */
package com.bytedance.flutter.vessel.route.v2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import io.flutter.embedding.android.FlutterView;
import io.flutter.embedding.engine.renderer.FlutterRenderer;
import io.flutter.embedding.engine.renderer.RenderSurface;

public class DynamicFlutterViewV2 extends FlutterView {

    private static String TAG = "FC_BASE";

    protected enum State {
        //准备中:展示封面
        PREPARING,
        //准备好了
        PREPARED
    }

    /**
     * Moves only from PREPARING to PREPARED, in onPrepared; nothing in this class sets it back.
     */
    protected State currentState = State.PREPARING;
    protected View mCoverView;
    @Deprecated
    private Drawable mCoverDrawable;
    /**
     * Field initializers run after super(...) returns, so this reads the first child that the
     * FlutterView constructor added, before this constructor appends the cover view.
     */
    protected RenderSurface mFlutterView = (RenderSurface) getChildAt(0);

    /**
     * Whether enable the hoverEvent handle for accessibility
     */
    private static boolean sIsHoverEventForAccessibilityEnabled;

    public DynamicFlutterViewV2(Context context, DynamicFlutterViewBuilderV2 builder) {
        super(context, builder.mRenderMode, builder.mTransparencyMode);
        // A cover view from the builder takes priority; otherwise an ImageView showing the
        // builder's drawable is built, and a null drawable leaves it empty.
        if (builder.mCoverView != null) {
            mCoverView = builder.mCoverView;
        } else {
            //构造用户自定义的全屏ImageView
            mCoverDrawable = builder.mCoverDrawable;
            mCoverView = new ImageView(context);
            ((ImageView)mCoverView).setImageDrawable(mCoverDrawable);
        }
        addView(mCoverView);
        // Starts hidden; showCover or showOriginalCover reveals it.
        mCoverView.setVisibility(View.GONE);
    }

    /**
     * 是否允许FlutterView处理HoverEvent
     * 默认不生效
     *
     * @param enable 是否允许FlutterView处理HoverEvent
     */
    public static void setIsHoverEventForAccessibilityEnabled(boolean enable) {
        sIsHoverEventForAccessibilityEnabled = enable;
    }

    /**
     * 1.准备了状态变更
     * 2.替换封面View
     */
    public void onPrepared() {
        // Repeated calls return here, so the cover is replaced only on the first call.
        if (currentState == State.PREPARED) {
            return;
        }
        currentState = State.PREPARED;
        // 替换掉原来的mCoverView
        removeView(mCoverView);
        // The replacement is an empty ImageView, which showScreenShotCover later casts to
        // ImageView and fills with a renderer bitmap; a custom cover view from the builder is
        // dropped at this point.
        mCoverView = new ImageView(getContext());
        addView(mCoverView);
    }

    public void setTransparentBackground() {
        if (mFlutterView instanceof SurfaceView) {
            ((SurfaceView) mFlutterView).setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Shows a screenshot of the attached renderer as the cover
     * when a FlutterEngine is attached to this view.
     */
    public void showScreenShotCover() {
        FlutterRenderer renderer = mFlutterView.getAttachedRenderer();

        // Nothing happens without both a renderer and an attached engine, or when the renderer
        // returns no bitmap, so the cover keeps its previous content and visibility.
        if (renderer != null && isAttachedToFlutterEngine()) {
            Bitmap bitmap = renderer.getBitmap();

            if (bitmap != null) {
                ((ImageView)mCoverView).setImageBitmap(bitmap);

                // mCoverView's visibility may be set GONE by hideCover previously,
                // So remember to set it VISIBLE.
                mCoverView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 展示原始封面
     */
    @Deprecated
    public void showOriginalCover() {
        mCoverView.setVisibility(View.VISIBLE);
    }

    /**
     * 展示封面
     */
    public void showCover() {
        Log.d(TAG, "showCover.currentState:" + currentState);

        // Once prepared, the cover is a screenshot of the current frame; before that, the original
        // cover is simply shown.
        if (currentState == State.PREPARED) {
            showScreenShotCover();
        } else {
            mCoverView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏封面
     */
    public void hideCover(boolean isFirstLoad) {
        Log.d(TAG, "hideCover.currentState:" + currentState);

        // With isFirstLoad, the state flips to PREPARED and the cover is replaced before it is
        // hidden, so later showCover calls show screenshots.
        if (isFirstLoad) {
            onPrepared();
        }

        mCoverView.setVisibility(View.GONE);
    }

    public View getCoverView() {
        return mCoverView;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Off by default because the static flag starts false; when off, the event is reported as
        // unhandled and never reaches FlutterView.
        if (sIsHoverEventForAccessibilityEnabled) {
            return super.onHoverEvent(event);
        } else {
            return false;
        }
    }

    @Override
    public void detachFromFlutterEngine() {
        super.detachFromFlutterEngine();
        if (mFlutterView instanceof SurfaceView) {
            // Restore the SurfaceView's alpha after detaching from the FlutterEngine.
            ((SurfaceView) mFlutterView).setAlpha(1);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The render surface is also set directly when it is a SurfaceView.
        if (mFlutterView instanceof SurfaceView) {
            ((SurfaceView) mFlutterView).setVisibility(visibility);
        }
    }
}
