/*
 * A Toolbar subclass that leaves the built-in title empty and shows its own text in a centered
 * vertical LinearLayout. The layout holds a single-line title view above a subtitle view that
 * starts hidden. Every constructor builds it through initView, and the getters called there also
 * store the two views in the fields the setters later update. Callers set text with
 * setToolbarTitle and setSubTitle, while the overridden setTitle ignores its argument. Each method
 * first calls PatchProxy.proxy with changeQuickRedirect; when the result reports isSupported, the
 * method returns that result instead of running its body.
 */
package com.welsato.common.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.ui.utils.UIUtils;

public class CommonToolbarCopy extends Toolbar {

    public static ChangeQuickRedirect changeQuickRedirect;

    public CommonToolbarCopy(Context context) {
        super(context);
        initView();
    }

    public CommonToolbarCopy(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommonToolbarCopy(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * These fields are set only by the getters called from initView. If the proxy supplied the
     * views, or skipped initView, they stay null and the setters below do nothing.
     */
    private TextView titleView;
    private TextView subTitleView;

    private TextView getTitleTextView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3047);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        // A fresh view is created and stored on each call, so this getter runs once, from
        // initView; a second call would leave the field pointing at a view that is not in the
        // layout.
        titleView = new TextView(getContext());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(getResources().getColor(android.R.color.black));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        // The title is one line at most 10 ems wide, with an ellipsis at the end, so a long title
        // is cut off rather than wrapping or widening the toolbar.
        titleView.setLines(1);
        titleView.setMaxEms(10);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        titleView.setLayoutParams(layoutParams);
        return titleView;
    }

    private TextView getSubTextView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3048);
        if (result.isSupported) {
            return (TextView) result.result;
        }
        subTitleView = new TextView(getContext());
        subTitleView.setTextColor(getResources().getColor(android.R.color.white));
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subTitleView.setLayoutParams(layoutParams);
        subTitleView.setVisibility(View.GONE);
        return subTitleView;
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3035).isSupported) {
            return;
        }

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Gravity.CENTER in these Toolbar.LayoutParams asks the Toolbar to center the column. The
        // LinearLayout's own center gravity then centers the title and subtitle inside it.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);

        linearLayout.addView(getTitleTextView());
        linearLayout.addView(getSubTextView());

        addView(linearLayout);
    }


    /**
     * 不要调用 setTitle，应调用 setToolbarTitle
     */
    @Override
    public void setTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 3030).isSupported) {
            return;
        }

        // Whatever title is passed, the built-in title and subtitle are cleared, so no text shows
        // beside the custom views.
        super.setTitle(null);
        setSubtitle(null);
    }

    public void setSubTitle(CharSequence subTitle) {
        if (PatchProxy.proxy(new Object[]{subTitle}, this, changeQuickRedirect, false, 3028).isSupported) {
            return;
        }
        if (subTitleView != null) {
            subTitleView.setText(subTitle);
            // setSubTitle, with a capital T, targets the custom view, unlike the inherited
            // setSubtitle. It makes the view VISIBLE on every call, even with null or empty text,
            // and nothing in this class hides it again.
            subTitleView.setVisibility(View.VISIBLE);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 3026).isSupported) {
            return;
        }

        // setTitle(null) dispatches to the override above, which already clears the built-in
        // subtitle as well.
        setTitle(null);
        setSubtitle(null);

        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setTitleAlpha(float alpha) {
        if (PatchProxy.proxy(new Object[]{alpha}, this, changeQuickRedirect, false, 3039).isSupported) {
            return;
        }
        if (titleView != null) {
            titleView.setAlpha(alpha);
        }
    }

    public void setTitleColor(int colorId) {
        if (PatchProxy.proxy(new Object[]{colorId}, this, changeQuickRedirect, false, 3044).isSupported) {
            return;
        }
        if (titleView != null) {
            // colorId must be a color resource id, not an ARGB value. getColor looks it up in
            // Resources and throws Resources.NotFoundException when no such resource exists.
            titleView.setTextColor(getResources().getColor(
                    colorId));
        }
    }

    public void setTitleSize(float size) {
        if (PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3042).isSupported) {
            return;
        }
        if (titleView != null) {
            // size goes through UIUtils.sp2px, and the result is applied as raw pixels
            // (COMPLEX_UNIT_PX), so the TextView does not scale it further.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UIUtils.sp2px(getContext(), size));
        }
    }
}
