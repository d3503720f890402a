/*
 * Builds a menu entry entirely in code: a vertical layout, centred horizontally, holding a square
 * 48dp icon view above an 11sp centred label. The style is read only in the constructor, so the
 * label colour is fixed once the view exists. setIcon and setLabel only fill the two child views.
 */
package com.bytedance.bdp.appbase.uicomponents.titlemenu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of the mini-app's title menu: its icon above its label. The style gives the label's
 * colour for a light or a dark menu.
 */
public class MenuItemView extends LinearLayout {
    public enum MenuItemStyle {
        LIGHT, DARK
    }

    private final ImageView mIcon;
    private final TextView mLabel;

    public MenuItemView(Context context, MenuItemStyle style) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // This converts 48dp to pixels for this display. At density 2.0 it gives 96 px, and the
        // int cast drops any fraction.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        mIcon = new ImageView(context);
        addView(mIcon, new LayoutParams(iconSize, iconSize));
        mLabel = new TextView(context);
        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        mLabel.setGravity(Gravity.CENTER);
        // 0xFF222222 is an opaque near-black ARGB value. As a Java int it is negative, but it is
        // still a valid colour.
        mLabel.setTextColor(style == MenuItemStyle.DARK ? Color.WHITE : 0xFF222222);
        addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setIcon(Drawable drawable) {
        mIcon.setImageDrawable(drawable);
    }

    public void setLabel(String label) {
        mLabel.setText(label);
    }
}
