/*
 * Contract for wrapping content in a slide-to-go-back container and controlling it.
 */
package com.welsato.parent.module.basebiz.slide;

import android.view.View;
import android.view.ViewGroup;

public interface SlideBack<V extends ViewGroup> {

    void finishSlide();

    void setSlideEnabled(boolean enabled);

    boolean isSlideable();

    View wrapView(View view);
}
