package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.welsato.parent.module.homeworkdetail.device.widget.sticker.SelectableSticker;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer that holds a page's stickers over the photo. It follows the photo's zoom through
 * updateMatrix (matrixValues holds that matrix), keeps at most one sticker selected and tells its
 * listener which one.
 */
public class StickerPanelView extends FrameLayout implements SelectableSticker.StickerListener {

    protected final float[] matrixValues = {1f, 0f, 0f, 0f, 1f, 0f, 0f, 0f, 1f};
    protected final List<Sticker> stickers = new ArrayList<>();
    protected StickerView currentSticker;
    protected StickerPanelListener stickerListener;

    public StickerPanelView(Context context) {
        this(context, null, 0);
    }

    public StickerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStickerPanelListener(StickerPanelListener listener) {
        this.stickerListener = listener;
    }

    /**
     * Takes the photo's display matrix: the panel is scaled and moved with it, from its top-left
     * corner.
     */
    public void updateMatrix(Matrix matrix) {
        matrix.getValues(matrixValues);
        setPivotX(0f);
        setPivotY(0f);
        setScaleX(matrixValues[Matrix.MSCALE_X]);
        setScaleY(matrixValues[Matrix.MSCALE_Y]);
        setTranslationX(matrixValues[Matrix.MTRANS_X]);
        setTranslationY(matrixValues[Matrix.MTRANS_Y]);
    }

    public int getStickerSize() {
        return stickers.size();
    }

    protected void addSticker(StickerView sticker, LayoutParams params) {
        insertSticker(sticker, params, true);
    }

    /**
     * Adds the sticker to the panel; select says whether it becomes the selected one.
     */
    protected void insertSticker(StickerView sticker, LayoutParams params, boolean select) {
        stickers.add(sticker);
        sticker.setListener(this);
        addView(sticker, params);
        if (select) {
            sticker.select();
        }
    }

    /**
     * Removes every sticker from the panel.
     */
    public void clearStickers() {
        for (Sticker sticker : stickers) {
            removeView((View) sticker);
        }
        stickers.clear();
        currentSticker = null;
    }

    public void refresh() {
        requestLayout();
        invalidate();
    }

    public void deselectAll() {
        for (Sticker sticker : stickers) {
            sticker.deselect();
        }
    }

    @Override
    public <V extends View & Sticker> void onStickerSelected(V view) {
        for (Sticker sticker : stickers) {
            if (sticker != view) {
                sticker.deselect();
            }
        }
        currentSticker = (StickerView) view;
        if (stickerListener != null) {
            stickerListener.onStickerSelected(view);
        }
    }

    @Override
    public <V extends View & Sticker> void onStickerDeselected(V view) {
        if (currentSticker == view) {
            currentSticker = null;
        }
    }

    @Override
    public <V extends View & Sticker> boolean canTouch(V view) {
        return isEnabled() && getVisibility() == VISIBLE;
    }

    public interface StickerPanelListener {
        void onStickerSelected(Sticker sticker);

        void onStickerUpdated(Sticker sticker);
    }
}
