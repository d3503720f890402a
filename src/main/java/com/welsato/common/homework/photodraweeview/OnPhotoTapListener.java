package com.welsato.common.homework.photodraweeview;

import android.view.View;

/**
 * A tap on the photo: x and y are fractions (0..1) of the photo's displayed width and height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
