package com.welsato.common.homework.photodraweeview;

/**
 * What PhotoGestureListener reports from the touches that it reads: a drag step, a fling (the
 * velocities already reversed), a pinch step around its focus and the end of a pinch.
 */
public interface GestureCallback {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

    void onScaleEnd();
}
