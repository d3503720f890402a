/*
 * Fills a rounded-corner image view with a solid theme color, falling back to a fixed default when
 * the theme color is missing or unparseable. Window detach goes through a helper, and detachSuper
 * lets that helper reach the parent class's own detach handling.
 */
package com.android.ttcjpaysdk.theme.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.android.ttcjpaysdk.theme.ThemeManager;
import com.android.ttcjpaysdk.view.TTCJPayRoundCornerImageView;

public class TTCJPayCustomRoundCornerImageView extends TTCJPayRoundCornerImageView {
    private int color = Color.parseColor("#f85959");

    public TTCJPayCustomRoundCornerImageView(Context context) {
        super(context);
        init(context);
    }

    public TTCJPayCustomRoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TTCJPayCustomRoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        try {
            color = Color.parseColor(ThemeManager.getInstance().getThemeInfo().commonInfo.themeColor);
        } catch (Exception e){

        }
        // The color is fixed at construction, so later theme changes do not reach an existing
        // view.
        setImageDrawable(new ColorDrawable(color));
    }

    /**
     * The override below skips super, so this method is the only path to the parent's detach
     * logic.
     */
    public void detachSuper() {
        super.onDetachedFromWindow();

    }

    // Detaching is delegated to the helper, which calls back detachSuper()
    @Override
    protected void onDetachedFromWindow() {
        DetachHelper.detach(this);
    }
}
