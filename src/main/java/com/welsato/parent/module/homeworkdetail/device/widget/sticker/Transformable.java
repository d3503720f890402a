/*
 * Exposes a sticker's position, rotation, scale and pivot, and lets callers set its scale and
 * recompute its bounds.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker;

/**
 * 贴纸的位置transform操作接口
 *
 */
public interface Transformable {

    void setScale(float scale);

    void refreshBounds();

    float getX();

    float getY();

    float getRotation();

    float getScale();

    float getPivotX();

    float getPivotY();
}
