/*
 * Wraps an activity's content in a SlideLayout that the user drags sideways to go back, and
 * finishes the activity when the drag completes. wrapView builds the layout and registers this
 * controller as its slide listener, so it must run before any callback that touches slideLayout.
 * As the drag goes on, onSlide moves the previous activity's content by a parallax offset through
 * applySlideOffset. At full offset it trims the layout to its first child and posts
 * finishRunnable, which finishes with an empty transition unless a FinishBlocker vetoes it or the
 * activity is stopped. The previous activity is found through ActivityManager and cached, and one
 * failed lookup disables later lookups. lifecycleObserver keeps the stopped flag current and drops
 * the cached activity on destroy.
 */
package com.welsato.parent.module.basebiz.slide;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.android.h.parent.R;
import com.welsato.common.base.lifecycle.ActivityManager;

import java.util.ArrayList;
import java.util.List;

public class SlideBackController implements SlideBack<SlideLayout>, SlideListener {
    public static ChangeQuickRedirect patchRedirect;
    protected AppCompatActivity activity;
    protected SlideLayout slideLayout;
    public FinishBlocker finishBlocker;
    private boolean slideable = false;
    private Drawable customPreviewDrawable;
    /**
     * Once a lookup returns null this becomes false, and ActivityManager is not asked again.
     */
    private boolean previousLookupEnabled = true;
    private Activity previousActivity;
    private boolean translucent;
    private float parallaxOffset;
    /**
     * Becomes true when the slide offset reaches 1. onPanelVisibilityChanged uses it to repost the
     * finish once the panel hides.
     */
    public boolean finishScheduled = false;
    private LifecycleObserver destroyObserver = new LifecycleObserver() {
        public static ChangeQuickRedirect patchRedirect;

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11885).isSupported) {
                return;
            }
            resetPreviousActivity();
        }
    };
    /**
     * Registered in wrapView. It tracks start and stop in the stopped flag, and on destroy it
     * drops the previous-activity reference so the destroyed host does not hold it.
     */
    private LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        public static ChangeQuickRedirect patchRedirect;

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            stopped = false;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onStop() {
            stopped = true;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void onDestroy() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11886).isSupported) {
                return;
            }
            clearPreviousActivity();
        }
    };
    private boolean hasShadow = false;
    private List<SlideListener> slideListeners = new ArrayList<SlideListener>();
    protected boolean stopped = false;
    /**
     * Clears finishScheduled first. It bails out if the blocker reports blocked or the activity is
     * stopped, so a finish posted while the activity is in the background never runs. Otherwise it
     * finishes with an empty animation on both sides.
     */
    private Runnable finishRunnable = new Runnable() {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11887).isSupported) {
                return;
            }
            finishScheduled = false;
            if (null != finishBlocker) {
                if (finishBlocker.isFinishBlocked()) {
                    return;
                }
            }
            if (stopped) {
                return;
            }
            activity.finish();
            activity.overridePendingTransition(R.anim.basebiz_lib_base_none, R.anim.basebiz_lib_base_none);
        }
    };
    private boolean noPreviousActivity = false;
    protected boolean slideEnabled = true;


    /**
     * Any SlideBackActivity host is treated as translucent, which makes wrapView return the plain
     * view whenever sliding is not allowed.
     */
    public SlideBackController(AppCompatActivity activity) {
        if ((activity instanceof SlideBackActivity)) {
            setTranslucent(true);
        }
        this.activity = activity;
    }

    public void setTranslucent(boolean translucent) {
        this.translucent = translucent;
    }

    public boolean isTranslucent() {
        return translucent;
    }


    @Override
    public void setSlideEnabled(boolean slideEnabled) {
    }

    @Override
    public void finishSlide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11902).isSupported) {
            return;
        }
        if (this.slideLayout != null) {
            this.slideLayout.onFinish();
        }
    }

    @Override
    public boolean isSlideable() {
        return slideable;
    }

    @Override
    public View wrapView(View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11901);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        if (!slideEnabled) {
            return view;
        }
        // The lifecycle observer is added before any early return below, so stopped tracking works
        // even when no SlideLayout is built.
        activity.getLifecycle().addObserver(lifecycleObserver);
        // Sliding is switched off when there is no previous activity to reveal underneath, and
        // noPreviousActivity records that this happened.
        if (slideable && getPreviousContent() == null) {
            slideable = false;
            noPreviousActivity = true;
        }

        // a translucent activity that cannot slide keeps its plain content view
        if (!slideable && isTranslucent()) {
            return view;
        }

        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        // The parallax offset is one third of the screen width, pointing left. For a width of 1080
        // px it is -360; at slideOffset 0.25, onSlide passes -360 × 0.75 = -270.
        parallaxOffset = -0.33333334F * displayMetrics.widthPixels;

        slideLayout = buildSlideLayout();
        slideLayout.setSlideable(slideable);
        slideLayout.addSlideListener(this);
        slideLayout.addView(view);
        slideLayout.setActivityTransitionScaleProportion(0.98F);
        return slideLayout;
    }

    /**
     * buildSlideLayout creates its layout through this method, so overriding it changes the layout
     * type that is used.
     */
    public SlideLayout createSlideLayout(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 11908);
        if (proxy.isSupported) {
            return (SlideLayout) proxy.result;
        }
        return new SlideLayout(context);
    }

    /**
     * Copies the listeners held in slideListeners and any custom preview drawable onto the new
     * layout. wrapView then adds this controller as a listener.
     */
    private SlideLayout buildSlideLayout() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11893);
        if (proxy.isSupported) {
            return (SlideLayout) proxy.result;
        } else {
            SlideLayout sl = createSlideLayout(activity);
            for (int i = 0, len = slideListeners.size(); i < len; i++) {
                sl.addSlideListener(slideListeners.get(i));
            }

            if (customPreviewDrawable != null) {
                sl.setCustomPreviewDrawable(customPreviewDrawable);
            }

            return sl;
        }
    }

    /**
     * Returns the previous activity's android.R.id.content view paired with that activity, or null
     * when no previous activity is found.
     */
    public Pair<View, Activity> getPreviousContent() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11897);
        if (proxy.isSupported) {
            return (Pair) proxy.result;
        } else {
            Activity previousActivity = findPreviousActivity();
            if (previousActivity != null) {
                View content = previousActivity.findViewById(android.R.id.content);
                return Pair.create(content, previousActivity);
            } else {
                return null;
            }
        }
    }

    /**
     * A cached activity that is finishing is discarded and looked up again, but only while lookups
     * are still enabled; a null result turns lookups off.
     */
    private Activity findPreviousActivity() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11888);
        if (proxy.isSupported) {
            return (Activity) proxy.result;
        }
        Activity pa = previousActivity;
        if (pa != null && pa.isFinishing()) {
            previousActivity = null;
            pa = null;
        }

        if (pa == null && previousLookupEnabled) {
            pa = ActivityManager.getInstance().getPreviousActivity(activity);
            previousActivity = pa;
            if (pa == null) {
                previousLookupEnabled = false;
            }
        }
        return pa;
    }

    private void clearPreviousActivity() {
        previousActivity = null;
    }

    /**
     * Forces a fresh lookup; if none is found, lookups stay disabled from then on.
     */
    private void resetPreviousActivity() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11907).isSupported) {
            return;
        }
        clearPreviousActivity();
        previousActivity = findPreviousActivity();
        if (previousActivity == null) {
            previousLookupEnabled = false;
            setSlideEnabled(false);
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, patchRedirect, false, 11905).isSupported) {
            return;
        }
        // Hosts that are SlideBackActivity skip this; other hosts lose focus in the layout as soon
        // as a drag starts.
        if (activity instanceof SlideBackActivity) {
            return;
        }
        if (state == ViewDragHelper.STATE_DRAGGING) {
            slideLayout.clearFocus();
        }
    }

    /**
     * Unless hasShadow is set, the offset is forced to 0. A previous activity that implements
     * SlideBackStartListener is notified on every call that has a content view. With no previous
     * content, a custom preview drawable is offset instead; without one, offsetPreviousContent
     * receives a null view.
     */
    private void applySlideOffset(Pair<View, Activity> content, float offset) {
        if (PatchProxy.proxy(new Object[]{content, offset}, this, patchRedirect, false, 11890).isSupported) {
            return;
        }
        if (slideLayout != null) {

            if (!hasShadow) {
                offset = 0;
            }
            View contentView = null;
            Drawable contentBackground = null;
            if (null != content) {
                contentView = content.first;
                if (null != content.first) {
                    Activity v = content.second;
                    if (v instanceof SlideBackStartListener) {
                        ((SlideBackStartListener) v).onSlideBackStart();
                    }
                }
                contentBackground = null != content.second ? content.second.getWindow().getDecorView()
                        .getBackground() : null;
            } else {
                if (customPreviewDrawable != null) {
                    slideLayout.offsetPreviewDrawable(offset, customPreviewDrawable);
                    return;
                }
            }
            slideLayout.offsetPreviousContent(contentView, offset, contentBackground);
        }
    }

    @Override
    public void onSlide(View panel, float slideOffset) {
        if (PatchProxy.proxy(new Object[]{panel, slideOffset}, this, patchRedirect, false, 11904).isSupported) {
            return;
        }
        // There are three ranges. At 0 or below, the previous content is reset to 0. Between 0 and
        // 1, the parallax offset shrinks linearly toward 0. At 1 or above, the offset is 0, and
        // the layout is trimmed and the finish is scheduled.
        finishScheduled = slideOffset >= 1;
        if (slideOffset <= 0.0f) {
            applySlideOffset(null, 0);
        } else if (slideOffset < 1.0f) {
            applySlideOffset(getPreviousContent(), parallaxOffset * (1.0f - slideOffset));
        } else {
            applySlideOffset(getPreviousContent(), 0.0f);
            int count = slideLayout.getChildCount();
            // Keeps only the first child and removes every later child; removeViews(1, count - 1)
            // covers index 1 through the end.
            if (count >= 2) {
                slideLayout.removeViews(1, count - 1);
            }
            // Posted rather than run directly, so the finish happens after the current slide
            // callback returns.
            slideLayout.post(finishRunnable);
        }
    }

    @Override
    public void onPanelVisibilityChanged(View panel, boolean visible) {
        if (PatchProxy.proxy(new Object[]{panel, new Byte((visible ? (byte) 1 : 0))}, this, patchRedirect, false, 11894).isSupported) {
            return;
        }

        // Removing before posting leaves at most one pending copy of finishRunnable, and that copy
        // clears the flag again when it runs.
        if (finishScheduled && !visible) {
            finishScheduled = false;
            slideLayout.removeCallbacks(finishRunnable);
            slideLayout.post(finishRunnable);
        }
    }
}
