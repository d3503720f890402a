package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.controller.DragTouchListener;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.controller.StickerController;

/**
 * A sticker on a StickerPanelView: holds the content view that the subclass creates, scales it as
 * a whole, is dragged by touch once its listener lets it be touched, and is selected through a
 * StickerController.
 */
public abstract class StickerView extends FrameLayout implements Sticker {

    private final StickerController<StickerView> controller = new StickerController<>(this);
    private final DragTouchListener dragTouchListener = new DragTouchListener(this);
    private float scale = 1f;

    public StickerView(Context context) {
        this(context, null, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Subclasses keep the views they inflate here, so their fields hold them once they are built.
        addView(createView(context));
    }

    public abstract View createView(Context context);

    /**
     * Opens the sticker's editor; a sticker with nothing to edit has none.
     */
    public void showEditor() {
    }

    public void requestContentLayout() {
        requestLayout();
    }

    /**
     * Lays the content out again after it changed and drops the stale bounds.
     */
    public void updateSticker() {
        requestContentLayout();
        refreshBounds();
    }

    @Override
    public void setScale(float scale) {
        this.scale = scale;
        setScaleX(scale);
        setScaleY(scale);
        refreshBounds();
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void refreshBounds() {
        invalidate();
    }

    @Override
    public boolean select() {
        return controller.select();
    }

    @Override
    public boolean deselect() {
        return controller.deselect();
    }

    @Override
    public boolean isSelected() {
        return controller.isSelected();
    }

    @Override
    public void setListener(StickerListener listener) {
        controller.setListener(listener);
    }

    @Override
    public void removeListener(StickerListener listener) {
        controller.removeListener(listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!controller.isTouchable()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            select();
        }
        return dragTouchListener.handleTouch(this, event);
    }
}
