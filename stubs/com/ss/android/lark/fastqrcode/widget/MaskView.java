// Stand-in for the QR scanning library's scan mask (com.ss.android.lark.fastqrcode), the layout
// drawn over the camera preview; it marks no scan box, so the whole frame is decoded (null).
package com.ss.android.lark.fastqrcode.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskView extends FrameLayout {
    public MaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Rect getScanBoxAreaRect(int previewWidth) {
        return null;
    }
}
