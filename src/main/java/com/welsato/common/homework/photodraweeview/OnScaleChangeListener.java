package com.welsato.common.homework.photodraweeview;

/**
 * Each pinch step (its factor and focus), and the end of a pinch with the scale before and after.
 */
public interface OnScaleChangeListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);

    void onScaleEnd(float preScale, float currentScale);
}
