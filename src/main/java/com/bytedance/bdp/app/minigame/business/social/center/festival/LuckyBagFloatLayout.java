/*
 * Shows a lucky-bag image inside a floating RelativeLayout and docks it at a side of its parent.
 * init loads the image from a URL and registers a one-shot layout listener. After the first
 * layout, that listener turns the dp margins into pixels, measures the image, applies the initial
 * status and places the float. Until that pass, changeLayout only records the red-dot flag,
 * because margins and widths are not known yet.
 */
package com.bytedance.bdp.app.minigame.business.social.center.festival;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.bdpbase.util.UIUtils;
import com.bytedance.bdp.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.bdp.serviceapi.hostimpl.ui.BdpImageService;
import com.welsato.android.h.parent.R;

public class LuckyBagFloatLayout extends RelativeLayout {
    ImageView mBagFloatView;
    RelativeLayout.LayoutParams mBagLp;

    /**
     * Stays -1 until the first layout. After that it is the image width plus both horizontal
     * margins: a 40px image at density 2 gives 40 + 14 + 4 = 58.
     */
    int imgWidth = -1;
    boolean hasDraw = false;
    boolean hasRedDot = false;
    public int startMargin;
    public int endMargin;
    public int topMargin;
    public int bottomMargin;

    public LuckyBagFloatLayout(Context context) {
        super(context);
    }

    public LuckyBagFloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LuckyBagFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Call after the child views are inflated, because the image is looked up by id and its params
     * are cast to RelativeLayout.LayoutParams. initYRate is a fraction of the parent's height: 0.5
     * in a 1000px parent puts the top edge at y = 500.
     */
    public void init(final FestivalViewStatus initStatus, final float initYRate, String imgUrl) {
        mBagFloatView = findViewById(R.id.microapp_g_float_bag);
        BdpLoadImageOptions options = new BdpLoadImageOptions(imgUrl).into(mBagFloatView);
        BdpManager.getInst().getService(BdpImageService.class).loadImage(getContext(), options);

        mBagLp = (RelativeLayout.LayoutParams) mBagFloatView.getLayoutParams();

        this.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself, so the initial status and position are
                        // applied once and later layout passes don't reset a float the user has
                        // moved.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        hasDraw = true;

                        startMargin = (int) UIUtils.dip2Px(getContext().getApplicationContext(), 7);
                        endMargin = (int) UIUtils.dip2Px(getContext().getApplicationContext(), 2);
                        topMargin = (int) UIUtils.dip2Px(getContext().getApplicationContext(), 7);
                        bottomMargin = (int) UIUtils.dip2Px(getContext().getApplicationContext(), 7);
                        // getWidth is only valid after layout, which is why this runs inside the
                        // listener and not in init.
                        imgWidth = mBagFloatView.getWidth() + startMargin + endMargin;
                        changeLayout(initStatus, hasRedDot);

                        // If there is no parent view, the margins and background are already
                        // applied, but the position stays as it is.
                        if (!(getParent() instanceof View)) {
                            return;
                        }
                        int parentWidth = ((View) getParent()).getWidth();
                        int parentHeight = ((View) getParent()).getHeight();
                        LuckyBagFloatLayout.this.setY(parentHeight * initYRate);
                        // Only RIGHT docks to the right edge, at parentWidth - imgWidth (for
                        // example 1080 - 58 = 1022); LEFT, MIDDLE and HIDE all start at x = 0.
                        switch (initStatus) {
                            case RIGHT:
                                setX(parentWidth - imgWidth);
                                break;
                            default:
                                setX(0);
                                break;
                        }
                    }
                });
    }

    /**
     * The hasDraw check makes calls before the first layout store showRedDot and return. The
     * margins used here are only set once that layout has run.
     */
    public void changeLayout(FestivalViewStatus status, boolean showRedDot) {
        if (!hasDraw) {
            hasRedDot = showRedDot;
            return;
        }
        switch (status) {
            case RIGHT:
                mBagFloatView.setVisibility(VISIBLE);
                // setMargins takes left, top, right, bottom, so RIGHT puts the 7dp gap on the left
                // and 2dp on the right; LEFT below swaps the two.
                mBagLp.setMargins(startMargin, topMargin, endMargin, bottomMargin);
                setBackground(getContext().getApplicationContext().getDrawable(R.drawable.microapp_m_lucky_bag_background_right));
                break;
            case LEFT:
                mBagFloatView.setVisibility(VISIBLE);
                mBagLp.setMargins(endMargin, topMargin, startMargin, bottomMargin);
                setBackground(getContext().getApplicationContext().getDrawable(R.drawable.microapp_m_lucky_bag_background_left));
                break;
            case MIDDLE:
                mBagFloatView.setVisibility(VISIBLE);
                mBagLp.setMargins(startMargin, topMargin, endMargin, bottomMargin);
                setBackground(null);
                break;
            case HIDE:
                // INVISIBLE keeps the image's space in the layout, so the float keeps its size;
                // the margins stay as the previous status left them.
                mBagFloatView.setVisibility(INVISIBLE);
                setBackground(null);
                break;
            default:
                break;
        }
        // Pushes the edited params back so the new margins take effect. This requires the image to
        // be a direct child of this layout.
        this.updateViewLayout(mBagFloatView, mBagLp);
    }
}
