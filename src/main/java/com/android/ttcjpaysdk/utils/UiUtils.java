package com.android.ttcjpaysdk.utils;

import android.app.Activity;
import android.view.View;
import com.android.ttcjpaysdk.view.CommonDialog;

/**
 * Screen helpers of the pay-manager flows.
 */
public class UiUtils {
    /** The page slides out to the right as it closes. */
    public static void applyTransitionAnimation(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    /**
     * A dialog with a title, a subtitle and either two buttons (left, right) or a single one; a
     * text left empty hides its view. Width and height 0 keep the layout's own size.
     */
    public static CommonDialog createDialog(Activity activity, String title, String subTitle,
                                            String leftText, String rightText, String singleText,
                                            View.OnClickListener leftListener, View.OnClickListener rightListener,
                                            View.OnClickListener singleListener, int width, int height,
                                            int leftColor, boolean leftBold, int rightColor, boolean rightBold,
                                            int singleColor, boolean singleBold, int style) {
        CommonDialog dialog = new CommonDialog(activity, style);
        dialog.setTitle(title).setSubTitle(subTitle)
                .setButton(CommonDialog.LEFT, leftText, leftListener, leftColor, leftBold)
                .setButton(CommonDialog.RIGHT, rightText, rightListener, rightColor, rightBold)
                .setButton(CommonDialog.SINGLE, singleText, singleListener, singleColor, singleBold)
                .setSize(width, height);
        return dialog;
    }
}
