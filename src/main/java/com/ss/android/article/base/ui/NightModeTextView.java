/*
 * A text view that records the resource ids for its text color, background and four compound
 * drawables, so it can reload them when AppCompat's default night mode changes. While attached or
 * visible it is registered with EventBus. On attach, and on becoming visible, it compares the
 * default night mode with a cached flag and reapplies only when they differ. Reapplying resolves
 * the text color id again, reloads the background according to its current kind, and passes all
 * four drawable ids to setCompoundDrawablesRes. That method keeps the existing drawable for any
 * side whose id is 0.
 */
package com.ss.android.article.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatTextView;

import com.bytedance.common.utility.Logger;
import com.ss.android.messagebus.EventBus;

/**
 * 多样化的TextView，完全同TextView的使用方法
 *
 */
public class NightModeTextView extends AppCompatTextView {

    private static final String TAG = NightModeTextView.class.getSimpleName();
    /**
     * Starts false, so a view attached in day mode skips the first reload.
     */
    private boolean nightMode;
    private int textColorResId;
    private int backgroundResId;
    /**
     * The four drawable ids are only overwritten by non-zero values. Once set, an id persists, and
     * passing 0 later does not clear it.
     */
    private int drawableLeftResId;
    private int drawableTopResId;
    private int drawableRightResId;
    private int drawableBottomResId;

    protected NightModeTextView() {
        super(null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 避免使用setTextColor，使用setTextColorRes代替
     */
    @Override
    @Deprecated
    public void setTextColor(int color) {
        super.setTextColor(color);
    }

    public void setTextColorRes(int resourceId) {
        // Stored so that applyNightMode can resolve the same color again after a mode change.
        textColorResId = resourceId;
        super.setTextColor(getResources().getColor(textColorResId));
    }

    /**
     * 避免使用setBackgroundColor，使用setBackgroundColorRes代替
     */
    @Override
    @Deprecated
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    public void setBackgroundColorRes(int resourceId) {
        // Zero is ignored, so the stored id and the current color are both kept.
        if (resourceId == 0) {
            return;
        }
        backgroundResId = resourceId;
        super.setBackgroundColor(getResources().getColor(resourceId));
    }

    @Override
    public void setBackgroundResource(int resid) {
        // The id is stored even when it is 0, but super is only called for a non-zero id. So 0
        // leaves the current background in place and disables its reload.
        backgroundResId = resid;
        if (backgroundResId != 0) {
            super.setBackgroundResource(resid);
        }
    }

    /**
     * 避免使用setCompoundDrawables，使用setCompoundDrawablesRes代替
     */
    @Override
    @Deprecated
    public void setCompoundDrawables(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);
    }

    public void setCompoundDrawablesRes(int left, int top, int right, int bottom) {
        // The current drawables, in left, top, right, bottom order, serve as fallbacks for any
        // side that has no id.
        Drawable[] compoundDrawables = getCompoundDrawables();
        if (left != 0) drawableLeftResId = left;
        if (top != 0) drawableTopResId = top;
        if (right != 0) drawableRightResId = right;
        if (bottom != 0) drawableBottomResId = bottom;
        // Example: setCompoundDrawablesRes(icon, 0, 0, 0) on a view that already has a bottom
        // drawable loads the left side from the resource and keeps the bottom one from
        // compoundDrawables[3].
        Drawable leftDraw = left != 0 ? getResources().getDrawable(left) : null;
        if (leftDraw == null) {
            leftDraw = compoundDrawables[0];
        }
        Drawable topDraw = top != 0 ? getResources().getDrawable(top) : null;
        if (topDraw == null) {
            topDraw = compoundDrawables[1];
        }
        Drawable rightDraw = right != 0 ? getResources().getDrawable(right) : null;
        if (rightDraw == null) {
            rightDraw = compoundDrawables[2];
        }
        Drawable bottomDraw = bottom != 0 ? getResources().getDrawable(bottom) : null;
        if (bottomDraw == null) {
            bottomDraw = compoundDrawables[3];
        }
        // The intrinsic-bounds variant sizes newly loaded drawables, which setCompoundDrawables
        // would leave without bounds.
        super.setCompoundDrawablesWithIntrinsicBounds(leftDraw, topDraw, rightDraw, bottomDraw);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        refreshNightMode();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        Logger.d(TAG, "onVisibilityChanged()");
        if (visibility == VISIBLE) {
            EventBus.getDefault().register(this);
            refreshNightMode();
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    private void refreshNightMode() {
        boolean isNight = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
        if (isNight != nightMode) {
            nightMode = isNight;
            applyNightMode(nightMode);
        }
    }

    private void applyNightMode(boolean night) {
        Logger.d(TAG, "onNightModeChanged()");
        nightMode = night;
        // The text color is reloaded only when it was set through setTextColorRes.
        if (textColorResId != 0) {
            setTextColorRes(textColorResId);
        }
        if (backgroundResId != 0) {
            // The kind of background decides how the id is read: a ColorDrawable is read again as
            // a color, and any other non-null background as a drawable. A null background stays
            // null. The deprecated setters used here leave backgroundResId unchanged.
            if (getBackground() instanceof ColorDrawable) {
                setBackgroundColor(getResources().getColor(backgroundResId));
            } else if (getBackground() != null) {
                setBackgroundDrawable(getResources().getDrawable(backgroundResId));
            }
        }
        // Runs even when all four ids are 0. In that case every side keeps its drawable, but the
        // drawables are set again with their intrinsic bounds.
        setCompoundDrawablesRes(drawableLeftResId, drawableTopResId, drawableRightResId, drawableBottomResId);
    }

}
