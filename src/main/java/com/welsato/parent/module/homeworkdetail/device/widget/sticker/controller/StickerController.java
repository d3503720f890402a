/*
 * Keeps the selection state of one sticker view, implementing SelectableSticker for it and acting
 * as its StickerListener. select and deselect change the flag only on a real transition. They then
 * call this object's own callbacks, which refresh the sticker's bounds and forward to the
 * registered listener, if one is set. getBounds computes a padded rectangle for the sticker and
 * caches it until the next selection. draw does nothing.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.controller;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.ui.utils.UIUtils;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.SelectableSticker;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker;

/**
 * 贴纸控制类，封装了基本的一些功能
 *
 */
public class StickerController<StickerView extends View & Sticker> implements SelectableSticker,
        SelectableSticker.StickerListener {

    /**
     * The cached result of getBounds; it is cleared only when the sticker is selected.
     */
    private RectF bounds;
    private boolean selected = false;
    /**
     * Holds at most one listener; a later setListener replaces the earlier one.
     */
    private SelectableSticker.StickerListener listener;
    private StickerView sticker;

    public StickerController(StickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void draw(Canvas canvas) {

    }

    /**
     * Returns true only on a change from unselected to selected; selecting again returns false and
     * fires no callback.
     */
    @Override
    public boolean select() {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20809);
        if (proxyResult0.isSupported) {
            return (Boolean) proxyResult0.result;
        }
        if (!isSelected()) {
            selected = true;
            onStickerSelected(sticker);
            return true;
        } else {
            return false;
        }
    }

    /**
     * False whenever no listener is set.
     */
    public boolean isTouchable() {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20810);
        if (proxyResult0.isSupported) {
            return (Boolean) proxyResult0.result;
        }
        return canTouch(sticker);
    }

    /**
     * Mirrors select but keeps the cached bounds, so they still describe the sticker as it was at
     * its last selection.
     */
    @Override
    public boolean deselect() {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20808);
        if (proxyResult0.isSupported) {
            return (Boolean) proxyResult0.result;
        }
        if (isSelected()) {
            selected = false;
            onStickerDeselected(sticker);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public RectF getBounds() {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{}, this, patchRedirect, false, 20807);
        if (proxyResult0.isSupported) {
            return (RectF) proxyResult0.result;
        }
        // The rectangle starts at the origin with the sticker's size plus a 16 dp margin, is moved
        // to the sticker's x and y, and is scaled about the pivot shifted by half the margin. If
        // 16 dp is 32 px, a 100 by 50 sticker at (10, 20) with scale 1 gives (10, 20, 142, 102).
        // Rotation is not applied.
        if (bounds == null) {
            int spaceToScreen = UIUtils.dp2px(sticker.getContext(), 16);
            bounds = new RectF(0, 0, sticker.getWidth() + spaceToScreen, sticker.getHeight() + spaceToScreen);

            float pivotX = sticker.getPivotX() + sticker.getX();
            // spaceToScreen / 2 is integer division, so an odd margin loses its half pixel.
            float pivotY = sticker.getPivotY() + sticker.getY() + spaceToScreen / 2;

            Matrix matrix = new Matrix();
            matrix.setTranslate(sticker.getX(), sticker.getY());
            matrix.postScale(sticker.getScaleX(), sticker.getScaleY(), pivotX + spaceToScreen / 2, pivotY);

            matrix.mapRect(bounds);
        }
        return bounds;
    }

    @Override
    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    /**
     * Clears whatever listener is set, regardless of the argument.
     */
    @Override
    public void removeListener(StickerListener listener) {
        this.listener = null;
    }

    @Override
    public <V extends View & Sticker> boolean canTouch(V sticker) {
        PatchProxyResult proxyResult0 = PatchProxy.proxy(new Object[]{sticker}, this, patchRedirect, false, 20806);
        if (proxyResult0.isSupported) {
            return (Boolean) proxyResult0.result;
        }
        if (listener == null) {
            return false;
        }
        return listener.canTouch(sticker);
    }

    @Override
    public <V extends View & Sticker> void onStickerSelected(V sticker) {
        if (PatchProxy.proxy(new Object[]{sticker}, this, patchRedirect, false, 20811).isSupported) {
            return;
        }
        // Dropping the cache makes the next getBounds reflect the sticker's current position and
        // size.
        bounds = null;
        sticker.refreshBounds();
        if (listener != null) {
            listener.onStickerSelected(sticker);
        }
    }

    @Override
    public <V extends View & Sticker> void onStickerDeselected(V sticker) {
        if (PatchProxy.proxy(new Object[]{sticker}, this, patchRedirect, false, 20812).isSupported) {
            return;
        }
        sticker.refreshBounds();
        if (listener != null) {
            listener.onStickerDeselected(sticker);
        }
    }

    public static ChangeQuickRedirect patchRedirect;
}
