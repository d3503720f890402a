/*
 * An image view that remembers the resource ids behind its image and background, so it can resolve
 * them again when AppCompat's default night mode changes. It registers with EventBus while
 * attached or visible. On attach, and whenever it becomes visible, it compares the default night
 * mode with a cached flag and reapplies its resources only when the two differ. Reapplying loads
 * each stored id again through getResources(). Detaching runs through a static lancet hook, which
 * calls super.onDetachedFromWindow, unregisters from the bus and records the detach.
 */
package com.ss.android.article.base.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;

import com.welsato.parent.module.basebiz.runtime.hooks.DetachRecorder;
import com.ss.android.messagebus.EventBus;

import me.ele.lancet.base.Scope;
import me.ele.lancet.base.annotations.Insert;
import me.ele.lancet.base.annotations.TargetClass;

/**
 * 使用方法完全同ImageView
 *
 */
public class NightModeImageView extends AppCompatImageView {

    private static final String TAG = NightModeImageView.class.getSimpleName();
    /**
     * Last night state this view applied. It starts false, so a view first attached in day mode
     * does no reload.
     */
    private boolean nightMode;
    /**
     * Zero means no image id is known, and then night changes leave the current drawable alone.
     */
    private int imageResId;
    /**
     * Shared by the drawable and color setters. applyNightMode decides how to read it from the
     * kind of background currently set.
     */
    private int backgroundResId;

    protected NightModeImageView() {
        super(null);
    }

    /**
     * 避免使用setBackgroundDrawable，使用setBackgroundRes代替
     */
    @Override
    @Deprecated
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);
    }

    /**
     * 避免使用setBackground，使用setBackgroundRes代替
     */
    @Override
    @Deprecated
    public void setBackground(Drawable background) {
        super.setBackground(background);
    }

    public void setBackgroundRes(int resourceId) {
        // The id is stored even when it is 0. That clears the background and also stops later
        // drawable reloads.
        backgroundResId = resourceId;
        Drawable drawable = null;
        if (resourceId != 0) {
            drawable = getResources().getDrawable(resourceId);
        }
        super.setBackgroundDrawable(drawable);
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
        // A zero id is ignored completely: both the stored id and the current color stay as they
        // were.
        if (resourceId != 0) {
            backgroundResId = resourceId;
            super.setBackgroundColor(getResources().getColor(resourceId));
        }
    }

    /**
     * 避免使用setImageDrawable，使用setImageResourceId代替
     */
    @Override
    @Deprecated
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    /**
     * 避免使用setImageResource，使用setImageResourceId代替
     */
    @Override
    @Deprecated
    public void setImageResource(int resId) {
        // Still records the id, so images set through the framework setter also get reloaded on
        // night changes.
        imageResId = resId;
        super.setImageResource(resId);
    }

    public void setImageResourceId(int resid) {
        imageResId = resid;
        // A zero id is stored, which stops future reloads, but the drawable already shown stays on
        // screen.
        if (imageResId != 0) {
            super.setImageDrawable(getResources().getDrawable(resid));
        }
    }

    /**
     * Lancet inserts this body into onDetachedFromWindow of leaf ImageView subclasses, creating
     * the override if it is missing. This class's own override also calls it directly.
     */
    @Insert(value = "onDetachedFromWindow", mayCreateSuper = true)
    @TargetClass(value = "android.widget.ImageView", scope = Scope.LEAF)
    public static void onDetachedHook(NightModeImageView caller) {
        caller.detachFromEventBus();
        DetachRecorder.recordDetach(caller);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
        refreshNightMode();
    }

    public void detachFromEventBus() {
        // The framework detach runs here, because the onDetachedFromWindow override below only
        // delegates to the hook.
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // The night state is checked again each time the view becomes visible, so a change made
        // while it was hidden is picked up.
        if (visibility == VISIBLE) {
            EventBus.getDefault().register(this);
            refreshNightMode();
        } else {
            EventBus.getDefault().unregister(this);
        }
    }

    private void refreshNightMode() {
        boolean isNight = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES;
        // Example: the default mode is MODE_NIGHT_YES and the cached flag is false, so the flag
        // becomes true and resources are reloaded. A second call then finds the two equal and does
        // nothing.
        if (isNight != nightMode) {
            nightMode = isNight;
            applyNightMode(nightMode);
        }
    }

    /**
     * Keeps the background kind. A ColorDrawable is reloaded as a color resource, and any other
     * non-null background with a known resource id as a drawable resource. A null background stays null.
     */
    private void applyNightMode(boolean night) {
        nightMode = night;
        if (getBackground() instanceof ColorDrawable) {
            setBackgroundColorRes(backgroundResId);
        } else {
            if (getBackground() != null && backgroundResId != 0) {
                setBackgroundRes(backgroundResId);
            }
        }

        // Only images set by resource id are reloaded. A drawable passed in directly is kept as it
        // is.
        if (imageResId != 0) {
            setImageResourceId(imageResId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Does not call super itself. The hook reaches super.onDetachedFromWindow through
        // detachFromEventBus.
        onDetachedHook(this);
    }

}
