/*
 * Draws a scaled preview of a host view, held only weakly, behind the sliding panel, with a
 * darkening overlay that fades as the slide advances. While sliding, the host is scaled from
 * SlideLayout.scaleProportion toward full size as slidePercent grows, with black edge bars and a
 * black overlay whose alpha falls to 0. During an activity transition it fills black and scales
 * the host by transitionPercent instead. With no host, it draws SlideLayout.customPreviewDrawable
 * in the same way. On API 21–23, TextureViews without a surface are set GONE before the host is
 * drawn, and their earlier visibility is remembered for restoreTextureViews. The view reads
 * SlideLayout's fields directly on every draw.
 */
package com.welsato.parent.module.basebiz.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class SlideShadowView extends View {
    public static ChangeQuickRedirect patchRedirect;
    private SlideLayout slideLayout;
    /**
     * Held weakly so that the preview does not keep the other screen's view tree alive; it starts
     * out empty.
     */
    private WeakReference<View> hostViewRef = new WeakReference<>(null);
    private Paint shadowPaint = new Paint();
    private Paint edgePaint = new Paint();
    boolean shadowAlphaEnabled = true;
    /**
     * Maps each TextureView this class hid to its visibility before hiding; the keys are weak.
     */
    private WeakHashMap<View, Integer> hiddenViews = new WeakHashMap<>();

    SlideShadowView(Context context, SlideLayout slideLayout) {
        super(context);
        this.slideLayout = slideLayout;
    }

    public void setHostView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11915).isSupported) {
            return;
        }
        // Compared by identity, so setting the same view again keeps the current reference.
        if (hostViewRef.get() == view) {
            return;
        }

        hostViewRef.clear();
        hostViewRef = new WeakReference<View>(view);
    }

    public View getHostView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11910);
        if (proxy.isSupported) {
            return (View) proxy.result;
        } else {
            return hostViewRef.get();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.proxy(new Object[]{canvas}, this, patchRedirect, false, 11912).isSupported) {
            return;
        }
        // When there is no slide progress or the preview is disabled, and no transition is
        // running, nothing is drawn and the host reference is dropped; a later slide needs
        // setHostView to be called again.
        if ((slideLayout.slidePercent <= 0.0F || !slideLayout.previewEnabled) && !slideLayout.activityTransitioning) {
            if (null != hostViewRef.get()) {
                hostViewRef.clear();
            }
        } else {
            try {
                View host = hostViewRef.get();
                if (null != host) {
                    super.draw(canvas);
                    hideUnreadyTextureViews(host);
                    if (!slideLayout.activityTransitioning) {
                        // For example, with scaleProportion 0.9 and slidePercent 0.5, scale = 0.9
                        // + 0.5 × 0.1 = 0.95. With a width of 1000, leftScaled = 1000 × 0.05 / 2 =
                        // 25, and that shift is applied in the already-scaled coordinates.
                        float scale = slideLayout.scaleProportion + slideLayout.slidePercent * (1.0f - slideLayout.scaleProportion);
                        // margin holds this view's width and w holds its height.
                        int margin = getWidth();
                        int w = getHeight();

                        drawEdgeShadow(canvas, Color.BLACK, scale);

                        canvas.save();
                        canvas.scale(scale, scale);
                        float leftScaled = margin * (1 - scale) / 2f;
                        float topScaled = w * (1 - scale) / 2f;
                        canvas.translate(leftScaled, topScaled);
                        host.draw(canvas);
                        canvas.restore();

                        // The overlay alpha is alphaFor(1 - slidePercent): 136 at slidePercent 0,
                        // 68 at 0.5 and 0 at 1.
                        int alphaColor = alphaFor(1 - slideLayout.slidePercent);
                        shadowPaint.setColor(alphaColor);
                        canvas.drawRect(new Rect(0, 0, margin, w), shadowPaint);
                    } else {
                        // The transition branch has no save/restore pair, so the scale and
                        // translate stay on the canvas for the rest of this draw call.
                        canvas.drawColor(Color.BLACK);

                        float scale = slideLayout.scaleProportion + slideLayout.transitionPercent * (1.0f - slideLayout.scaleProportion);
                        int margin = getWidth();
                        int w = getHeight();

                        canvas.scale(scale, scale);
                        float leftScaled = margin * (1 - scale) / 2f;
                        float topScaled = w * (1 - scale) / 2f;
                        canvas.translate(leftScaled, topScaled);
                        host.draw(canvas);
                    }
                } else if (null != slideLayout.customPreviewDrawable && !slideLayout.activityTransitioning) {
                    float scale = slideLayout.scaleProportion + slideLayout.slidePercent * (1.0f - slideLayout.scaleProportion);
                    int margin = getWidth();
                    int w = getHeight();

                    drawEdgeShadow(canvas, Color.BLACK, scale);
                    canvas.save();
                    canvas.scale(scale, scale);
                    float leftScaled = margin * (1 - scale) / 2f;
                    float topScaled = w * (1 - scale) / 2f;
                    canvas.translate(leftScaled, topScaled);
                    slideLayout.customPreviewDrawable.setBounds(0, 0, margin, w);
                    slideLayout.customPreviewDrawable.draw(canvas);
                    canvas.restore();

                    int alphaColor = alphaFor(1 - slideLayout.slidePercent);
                    shadowPaint.setColor(alphaColor);
                    canvas.drawRect(new Rect(0, 0, margin, w), shadowPaint);
                }
            } catch (Throwable ignore) {
            }
        }
    }

    // On API 21-23 TextureViews without a surface are hidden while the host view is drawn
    public boolean needsTextureViewWorkaround() {
        return Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }

    /**
     * Walks the tree depth-first and hides only TextureViews whose SurfaceTexture is null. It runs
     * on every preview draw of a host view, and it returns at once outside API 21–23 or for a null
     * root.
     */
    public void hideUnreadyTextureViews(View root) {
        if (PatchProxy.proxy(new Object[]{root}, this, patchRedirect, false, 11909).isSupported) {
            return;
        }

        if (!needsTextureViewWorkaround()) {
            return;
        }

        if (null == root) {
            return;
        }

        if (root instanceof TextureView) {
            // A TextureView that is already GONE is not recorded; this also keeps the first
            // recorded visibility of a view hidden in an earlier pass.
            if (root.getVisibility() == View.GONE) {
                return;
            }
            SurfaceTexture surfaceTex = ((TextureView) root).getSurfaceTexture();

            if (null == surfaceTex) {
                hiddenViews.put(root, root.getVisibility());
                root.setVisibility(View.GONE);
            }
        } else if (root instanceof ViewGroup) {
            ViewGroup vg = (ViewGroup) root;
            int count = vg.getChildCount();
            for (int i = 0; i < count; i++) {
                hideUnreadyTextureViews(vg.getChildAt(i));
            }
        }
    }

    public void restoreTextureViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11913).isSupported) {
            return;
        }

        if (!needsTextureViewWorkaround()) {
            return;
        }

        // Restores only views that are still GONE, keeping visibility changed elsewhere; the map
        // is then cleared.
        for (Map.Entry<View, Integer> entry : hiddenViews.entrySet()) {
            View key = entry.getKey();
            if (null != key) {
                if (key.getVisibility() == View.GONE) {
                    key.setVisibility(entry.getValue());
                }
            }
        }
        hiddenViews.clear();
    }

    /**
     * Draws three black lines along the top, bottom and left edges. The stroke width is
     * scaleProportion times the height for the top and bottom lines and scaleProportion times the
     * width for the left line.
     */
    private void drawEdgeShadow(Canvas canvas, int color, float scale) {
        if (PatchProxy.proxy(new Object[]{canvas, new Integer(color), new Float(scale)}, this, patchRedirect, false, 11914).isSupported) {
            return;
        }
        float hmargin = slideLayout.scaleProportion * getHeight();
        float wmargin = slideLayout.scaleProportion * getWidth();
        edgePaint.setColor(color);
        edgePaint.setStrokeWidth(hmargin);
        canvas.drawLine(0, 0, getWidth(), hmargin, edgePaint);
        canvas.drawLine(0, getHeight() - hmargin, getWidth(), getHeight(), edgePaint);
        edgePaint.setStrokeWidth(wmargin);
        canvas.drawLine(0, 0, wmargin, getHeight(), edgePaint);
    }

    private int alphaFor(float percentage) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Float(percentage)}, this, patchRedirect, false, 11911);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        } else {
            // Alpha is percentage × 136, truncated, with all color channels at 0. For example, 0.3
            // gives 40. Across percentage 0 to 1 the alpha ranges from 0 to 136, and it is 0
            // whenever shadowAlphaEnabled is false.
            return Color.argb(shadowAlphaEnabled ? ((int) (percentage * 136)) : 0, 0, 0, 0);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11916).isSupported) {
            return;
        }
        super.onDetachedFromWindow();
        // Drops the host reference when this view leaves the window, so a detached shadow view
        // holds no view tree.
        if (null != hostViewRef.get()) {
            hostViewRef.clear();
        }
    }

    public void setShadowColorAlpha(boolean enable) {
        // Turning this off makes the darkening overlay fully transparent; the edge shadow is still
        // drawn.
        shadowAlphaEnabled = enable;
    }
}
