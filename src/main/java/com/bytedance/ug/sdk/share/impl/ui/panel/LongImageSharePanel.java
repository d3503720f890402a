/*
 * Share panel variant that displays the share content's image over a full-screen layout.
 * initLayout stretches the window and the scroll view to match the parent and inflates a stub
 * holding an ImageView. bindContent then puts the result of ImageUtils.processBitmap into that
 * view. Both steps are skipped when the content has no image, leaving the base panel as it is.
 */
package com.bytedance.ug.sdk.share.impl.ui.panel;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.ug.sdk.share.api.entity.ShareContent;
import com.bytedance.ug.sdk.share.impl.utils.ImageUtils;
import com.welsato.android.h.parent.R;

public class LongImageSharePanel extends BaseSharePanel {

    private ShareContent shareContent;

    private Bitmap longImage;

    private ImageView longImageView;

    public LongImageSharePanel(Activity activity) {
        super(activity);
    }

    @Override
    protected void initLayout() {
        super.initLayout();

        shareContent = panelParams.getShareContent();
        longImage = shareContent.getImage();
        // Without an image, longImageView stays null; bindContent checks the same field, so it
        // never touches the missing view.
        if (longImage == null) {
            return;
        }

        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        FrameLayout.LayoutParams lpScrollView = (FrameLayout.LayoutParams)scrollView.getLayoutParams();
        lpScrollView.height = ViewGroup.LayoutParams.MATCH_PARENT;
        scrollView.setLayoutParams(lpScrollView);

        // A ViewStub can be inflated only once, so this relies on initLayout running a single time
        // per panel.
        ViewStub viewStub = (ViewStub) findViewById(R.id.long_image_layout);
        View inflate = viewStub.inflate();
        longImageView = (ImageView) inflate.findViewById(R.id.long_image_view);
    }

    @Override
    protected void bindContent() {
        super.bindContent();
        if (longImage == null) {
            return;
        }
        // Relies on initLayout having already set longImage and longImageView.
        longImageView.setImageBitmap(ImageUtils.processBitmap(shareContent.getImage()));
    }
}
