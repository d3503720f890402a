/*
 * Defines stickers that draw themselves on a canvas, can be selected and deselected, and report
 * those changes to a StickerListener.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker;

import android.graphics.Canvas;
import android.view.View;

/**
 * 可以被选择的贴纸
 *
 */
public interface SelectableSticker {

    void draw(Canvas canvas);

    boolean select();

    boolean deselect();

    boolean isSelected();

    void setListener(StickerListener listener);

    void removeListener(StickerListener listener);

    /**
     * Callbacks receive the sticker view itself, and canTouch lets the listener decide whether the
     * sticker accepts touches.
     */
    interface StickerListener {
        <V extends View & Sticker> void onStickerSelected(V view);
        <V extends View & Sticker> void onStickerDeselected(V view);
        <V extends View & Sticker> boolean canTouch(V view);
    }
}
