/*
 * Callback an activity implements to hear a slide back toward it.
 */
package com.welsato.parent.module.basebiz.slide;

public interface SlideBackStartListener {
    void onSlideBackStart();
}
