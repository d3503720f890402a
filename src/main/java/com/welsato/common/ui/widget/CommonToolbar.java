/*
 * Builds an app toolbar that shows its own centered title and subtitle in place of the built-in
 * ones. Each constructor calls addTitleContainer, which creates a vertical LinearLayout with a
 * title TextView above a subtitle TextView and stores both in fields that the other methods
 * modify. Menu items are added through overloads that chain down to one method, each getting a
 * gray 16dp title span from getMenuTitleSpan. Navigation methods set a back icon and route its
 * clicks to an activity's onBackPressed or to a given listener. Each method first returns early
 * when PatchProxy.proxy reports the call as supported.
 */
package com.welsato.common.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.Toolbar;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.android.h.parent.R;
import com.welsato.common.base.NCAppContext;
import com.welsato.common.ui.utils.UIUtils;

public class CommonToolbar extends Toolbar {
    /**
     * Passed to each PatchProxy.proxy call made on this toolbar; the anonymous listeners declare
     * their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Subtitle view, assigned in getSubTextView and hidden until setSubTitle is called.
     */
    private TextView mSubTextView;
    /**
     * Centered title view, assigned in getTitleTextView; the title setters do nothing while it is
     * null.
     */
    private TextView mTitleTextView;

    /**
     * Click callback for the navigation icon, separate from View.OnClickListener; setOnBackPressed
     * adapts it to that interface.
     */
    public interface OnClickListener {
        void onClick(View view);
    }

    /**
     * Each of the three constructors adds the title container right after the superclass
     * constructor returns.
     */
    public CommonToolbar(Context context) {
        super(context);
        addTitleContainer();
    }

    public CommonToolbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        addTitleContainer();
    }

    public CommonToolbar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        addTitleContainer();
    }

    /**
     * Creates a new TextView each time it is called and stores it in mTitleTextView, replacing any
     * earlier one; only addTitleContainer calls it.
     */
    private TextView getTitleTextView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3016);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        this.mTitleTextView = new TextView(getContext());
        // The title is one line, at most 10 ems wide, ellipsized at the end, and 18sp.
        this.mTitleTextView.setGravity(Gravity.CENTER);
        this.mTitleTextView.setTextColor(getResources().getColor(android.R.color.black));
        this.mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        this.mTitleTextView.setLines(1);
        this.mTitleTextView.setMaxEms(10);
        this.mTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Layout gravity centers the view inside the Toolbar.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        this.mTitleTextView.setLayoutParams(layoutParams);
        return this.mTitleTextView;
    }

    /**
     * Like getTitleTextView, creates and stores a new view, here a white 10sp subtitle, on every
     * call.
     */
    private TextView getSubTextView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3017);
        if (proxy.isSupported) {
            return (TextView) proxy.result;
        }
        this.mSubTextView = new TextView(getContext());
        this.mSubTextView.setTextColor(getResources().getColor(android.R.color.white));
        this.mSubTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        this.mSubTextView.setLayoutParams(new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The subtitle starts GONE so an unset subtitle takes no space. setSubTitle makes it
        // visible.
        this.mSubTextView.setVisibility(View.GONE);
        return this.mSubTextView;
    }

    /**
     * Builds the title container; a second call would add another container and repoint both
     * fields at its new views.
     */
    private void addTitleContainer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3004).isSupported) {
            return;
        }
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        // Vertical orientation puts the title above the subtitle.
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        // The title view is added before the subtitle view, which places it above the subtitle in
        // the vertical layout.
        linearLayout.addView(getTitleTextView());
        linearLayout.addView(getSubTextView());
        addView(linearLayout);
    }

    // The built-in title is suppressed; the centered title view is used instead
    @Override
    public void setTitle(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2998).isSupported) {
            return;
        }
        // The argument is ignored; the inherited setSubtitle also clears Toolbar's own subtitle,
        // not mSubTextView.
        super.setTitle(null);
        setSubtitle(null);
    }

    /**
     * True makes the title view VISIBLE; false makes it GONE, so the container shrinks around the
     * subtitle.
     */
    public void showTitle(boolean z) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 3019).isSupported) {
            return;
        }
        if (z) {
            showTitle();
        } else {
            hideTitle();
        }
    }

    /**
     * Sets the text of the custom subtitle view and shows it. This differs from the inherited
     * setSubtitle, which other methods here call with null.
     */
    public void setSubTitle(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2996).isSupported || this.mSubTextView == null) {
            return;
        }
        this.mSubTextView.setText(charSequence);
        this.mSubTextView.setVisibility(View.VISIBLE);
    }

    public void setTitleTextBold() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3001).isSupported) {
            return;
        }
        this.mTitleTextView.setTypeface(Typeface.DEFAULT_BOLD);
    }

    private void hideTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3013).isSupported || this.mTitleTextView == null) {
            return;
        }
        this.mTitleTextView.setVisibility(View.GONE);
    }

    private void showTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3018).isSupported || this.mTitleTextView == null) {
            return;
        }
        this.mTitleTextView.setVisibility(View.VISIBLE);
    }

    public void setToolbarTitle(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2994).isSupported) {
            return;
        }
        // Clears the built-in title and subtitle so that only mTitleTextView shows the text.
        setTitle(null);
        setSubtitle(null);
        if (this.mTitleTextView != null) {
            this.mTitleTextView.setText(charSequence);
        }
    }

    /**
     * f2 is passed to View.setAlpha, where 0 is fully transparent and 1 is opaque.
     */
    public void setTitleAlpha(float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f2)}, this, changeQuickRedirect, false, 3009).isSupported || this.mTitleTextView == null) {
            return;
        }
        this.mTitleTextView.setAlpha(f2);
    }

    /**
     * i is a color resource id, resolved through getResources().getColor, not an ARGB value.
     */
    public void setTitleColor(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 3014).isSupported || this.mTitleTextView == null) {
            return;
        }
        this.mTitleTextView.setTextColor(getResources().getColor(i));
    }

    /**
     * f2 is in sp; it is converted to pixels by UIUtils.sp2px and applied with the pixel unit.
     */
    public void setTitleSize(float f2) {
        if (PatchProxy.proxy(new Object[]{Float.valueOf(f2)}, this, changeQuickRedirect, false, 3012).isSupported || this.mTitleTextView == null) {
            return;
        }
        this.mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(getContext(), f2));
    }

    /**
     * Uses item id 0, no icon and SHOW_AS_ACTION_ALWAYS.
     */
    public void addMenuItem(CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{charSequence}, this, changeQuickRedirect, false, 2991).isSupported) {
            return;
        }
        addMenuItem(0, charSequence);
    }

    public void addMenuItem(int i, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), charSequence}, this, changeQuickRedirect, false, 2997).isSupported) {
            return;
        }
        addMenuItem(i, charSequence, 0);
    }

    /**
     * Adds an item with an empty title and icon resource i2.
     */
    public void addMenuItem(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 2993).isSupported) {
            return;
        }
        addMenuItem(i, "", i2);
    }

    public void addMenuItem(int i, CharSequence charSequence, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), charSequence, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 3007).isSupported) {
            return;
        }
        addMenuItem(i, charSequence, i2, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    /**
     * Makes icons visible for overflow items, adds the item under id i, and applies show-as-action
     * flag i3. An icon id i2 of 0 or less leaves the item without an icon.
     */
    public void addMenuItem(int i, CharSequence charSequence, int i2, int i3) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), charSequence, Integer.valueOf(i2), Integer.valueOf(i3)}, this, changeQuickRedirect, false, 3010).isSupported) {
            return;
        }
        ((MenuBuilder) getMenu()).setOptionalIconsVisible(true);
        SpannableString menuTitleSpan = getMenuTitleSpan(charSequence, R.color.common_gray);
        MenuItem add = getMenu().add(Menu.NONE, i, Menu.NONE, menuTitleSpan);
        // Only a positive resource id is set as the icon.
        if (i2 > 0) {
            add.setIcon(i2);
        }
        add.setShowAsAction(i3);
    }

    /**
     * Returns null when no item has id i; the callers check for that.
     */
    private MenuItem findMenuById(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 3011);
        return proxy.isSupported ? (MenuItem) proxy.result : getMenu().findItem(i);
    }

    /**
     * Shows or hides item i; an unknown id is ignored.
     */
    public void showMenu(int i, boolean z) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 2992).isSupported) {
            return;
        }
        MenuItem findMenuById = findMenuById(i);
        if (findMenuById != null) {
            findMenuById.setVisible(z);
        }
    }

    /**
     * An empty or null title changes nothing. The title is styled gray; if item i does not exist
     * yet, it is added with default icon and action settings.
     */
    public void setMenuTitle(int i, CharSequence charSequence) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), charSequence}, this, changeQuickRedirect, false, 2995).isSupported || TextUtils.isEmpty(charSequence)) {
            return;
        }
        MenuItem findMenuById = findMenuById(i);
        SpannableString menuTitleSpan = getMenuTitleSpan(charSequence, R.color.common_gray);
        if (findMenuById != null) {
            findMenuById.setTitle(menuTitleSpan);
        } else {
            // The span goes through getMenuTitleSpan again inside addMenuItem; since the color is
            // the same, the result is the same gray title.
            addMenuItem(i, menuTitleSpan);
        }
    }

    /**
     * Recolors the current title of item i with color resource i2; a missing item or an empty
     * title changes nothing.
     */
    public void setMenuTitleColor(int i, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), Integer.valueOf(i2)}, this, changeQuickRedirect, false, 3003).isSupported) {
            return;
        }
        MenuItem findMenuById = findMenuById(i);
        if (findMenuById != null) {
            CharSequence title = findMenuById.getTitle();
            if (TextUtils.isEmpty(title)) {
                return;
            }
            // The existing title, with its earlier spans, is wrapped again, so the new color span
            // is applied on top.
            findMenuById.setTitle(getMenuTitleSpan(title, i2));
        }
    }

    /**
     * Sets a title in color resource i2. A missing item is first created with a gray title, which
     * is then replaced.
     */
    public void setMenuTitleColor(int i, CharSequence charSequence, int i2) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), charSequence, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 3005).isSupported || TextUtils.isEmpty(charSequence)) {
            return;
        }
        MenuItem findMenuById = findMenuById(i);
        SpannableString menuTitleSpan = getMenuTitleSpan(charSequence, i2);
        if (findMenuById != null) {
            findMenuById.setTitle(menuTitleSpan);
        } else {
            addMenuItem(i, charSequence);
            getMenu().findItem(i).setTitle(menuTitleSpan);
        }
    }

    /**
     * The charSequence must be non-null because its length is read. i is a color resource id. All
     * four spans cover the whole text.
     */
    private SpannableString getMenuTitleSpan(CharSequence charSequence, int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3002);
        if (proxy.isSupported) {
            return (SpannableString) proxy.result;
        }
        SpannableString spannableString = new SpannableString(charSequence);
        int length = charSequence.length();
        // The size is 16dp in pixels, converted with the application context.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(i)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(UIUtils.dp2px(NCAppContext.getAppContext(), 16.0f)), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TypefaceSpan("default"), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The title is neither bold nor italic.
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Uses the default black back icon and calls onBackPressed on the given activity when the icon
     * is clicked.
     */
    public void activateNavigationBack(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2999).isSupported) {
            return;
        }
        activateNavigationBack(activity, R.mipmap.core_black_back);
    }

    /**
     * Uses the default black back icon, and the given listener handles the click.
     */
    public void activateNavigationBack(OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{onClickListener}, this, changeQuickRedirect, false, 3000).isSupported) {
            return;
        }
        setOnBackPressed(R.mipmap.core_black_back, onClickListener);
    }

    /**
     * The click handler keeps a reference to the activity for as long as the listener stays set on
     * the toolbar.
     */
    public void activateNavigationBack(final Activity activity, int i) {
        if (PatchProxy.proxy(new Object[]{activity, Integer.valueOf(i)}, this, changeQuickRedirect, false, 3015).isSupported) {
            return;
        }
        setOnBackPressed(i, new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2989).isSupported) {
                    return;
                }
                activity.onBackPressed();
            }
        });
    }

    /**
     * Always sets icon i. The listener is installed only when it is non-null, so a null listener
     * leaves any earlier one in place.
     */
    public void setOnBackPressed(int i, final OnClickListener onClickListener) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i), onClickListener}, this, changeQuickRedirect, false, 3008).isSupported) {
            return;
        }
        setNavigationIcon(i);
        if (onClickListener != null) {
            setNavigationOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2990).isSupported) {
                        return;
                    }
                    onClickListener.onClick(view);
                }
            });
        }
    }

    /**
     * Removes the icon and clears the listener; passing a null listener to setOnBackPressed would
     * not clear it.
     */
    public void hideNavigationBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3006).isSupported) {
            return;
        }
        setNavigationIcon((Drawable) null);
        setNavigationOnClickListener(null);
    }
}
