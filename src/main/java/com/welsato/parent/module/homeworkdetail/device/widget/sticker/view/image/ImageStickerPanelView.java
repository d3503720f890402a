/*
 * Places image stickers on the panel and converts them to and from StickerImageInfo records.
 * addImageSticker builds an ImageStickerView for a URL and positions it from a touch point
 * measured from the panel's bottom-right corner. It uses either gravity and margins or, in the
 * reverse case, left and top margins computed from the zoom and offsets in the inherited
 * matrixValues. getAllImageStickerPortrait and restoreImageStickers form a save and load pair over
 * the inherited stickers list. Each method first hands its arguments to PatchProxy.proxy and
 * returns at once when the result reports isSupported.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.common.ui.utils.UIUtils;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView;

import java.util.ArrayList;
import java.util.List;

public class ImageStickerPanelView extends StickerPanelView {

    public static ChangeQuickRedirect quickRedirect;

    public ImageStickerPanelView(Context context) {
        this(context, null, 0);
    }

    public ImageStickerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageStickerPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Adds one image sticker offset 10 dp horizontally and 20 dp vertically from the touch point;
     * isReverse chooses left and top margins instead of bottom-right gravity.
     */
    public void addImageSticker(String url, boolean isReverse, PointF touchPoint) {
        if (PatchProxy.proxy(new Object[]{url, new Byte(isReverse ? (byte) 1 : (byte) 0), touchPoint}, this, quickRedirect, false, 20870).isSupported) {
            return;
        }
        ImageStickerView stickerView = new ImageStickerView(getContext());
        stickerView.setSourceImage(url);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (isReverse) {
            // matrixValues[0] is read as the current zoom; the sticker scale is its inverse but
            // never below 0.7, so zoom 1 gives 1.0, zoom 1.25 gives 0.8 and zoom 2 gives 0.7.
            float scale = Math.max(1 / matrixValues[0], 0.7f);
            stickerView.setScale(scale);

            float currentScaleVal = matrixValues[0];
            float currentXMargin = matrixValues[2];
            float currentYMargin = matrixValues[5];

            // Expected pixel size of the 132 x 96 dp image at that scale, truncated: at density 2
            // and scale 0.7 the width is 264 * 0.7 = 184.8, kept as 184.
            int stickerWidthPx = (int) (UIUtils.dp2px(getContext(), 132.0F) * scale);
            int stickerHeightPx = (int) (UIUtils.dp2px(getContext(), 96.0F) * scale);

            // The far panel edges, less the offsets, are divided by the zoom before the touch
            // point, sticker size and gap are taken off. Example at zoom 1, offset 0, width 1080,
            // touch.x 100, density 2: leftMargin = 1080 - 100 - 264 - 20 = 696, so the sticker's
            // right edge lands 120 px from the panel's right edge.
            int adjustedPartnerPosX = (int) (getWidth() - currentXMargin);
            int adjustedPartnerPosY = (int) (getHeight() - currentYMargin);

            // Image画像のX座標を調整
            layoutParams.leftMargin = (int) (adjustedPartnerPosX / currentScaleVal) - (int) touchPoint.x - stickerWidthPx - (int) (UIUtils.dp2px(getContext(), 10.0F) / currentScaleVal);

            // Image画像のY座標を調整
            layoutParams.topMargin = (int) (adjustedPartnerPosY / currentScaleVal) - (int) touchPoint.y - stickerHeightPx - (int) (UIUtils.dp2px(getContext(), 20.0F) / currentScaleVal);
            addSticker(stickerView, layoutParams);
        } else {
            // Image画像のX座標を調整
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            // With bottom-right gravity the margins are just the touch offset plus the gap: touch
            // (100, 50) at density 2 gives rightMargin 120 and bottomMargin 90.
            layoutParams.rightMargin = (int) (touchPoint.x) + UIUtils.dp2px(getContext(), 10.0F);
            layoutParams.bottomMargin = (int) (touchPoint.y) + UIUtils.dp2px(getContext(), 20.0F);
            addSticker(stickerView, layoutParams);
            refresh();
        }
    }

    /**
     * One StickerImageInfo per ImageStickerView in the stickers list, in list order; other sticker
     * kinds are skipped and an empty list comes back when there are none.
     */
    public List<StickerImageInfo> getAllImageStickerPortrait() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20869);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<StickerImageInfo> portraitInfoList = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof ImageStickerView) {
                portraitInfoList.add((((ImageStickerView) sticker).getViewPortraitData()));
            }
        }
        return portraitInfoList;
    }

    /**
     * Position and rotation come straight from each record and the scale from its saved width,
     * with no touch-based placement; imageList must not be null, as the for-each loop dereferences
     * it.
     */
    public void restoreImageStickers(List<StickerImageInfo> imageList) {
        if (PatchProxy.proxy(new Object[]{imageList}, this, quickRedirect, false, 20868).isSupported) {
            return;
        }
        for (StickerImageInfo stickerImageInfo : imageList) {
            ImageStickerView imageView = new ImageStickerView(getContext());
            imageView.setSourceImage(stickerImageInfo.getName());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            imageView.setX(stickerImageInfo.getPosX());
            imageView.setY(stickerImageInfo.getPosY());
            imageView.setRotation(stickerImageInfo.getRotation());
            // The saved tint value (the scaled width) is divided by the image's 132 dp width to
            // recover the scale. At 2x density, tint 264 gives 1.0 and tint 132 gives 0.5.
            imageView.setScale((((float) stickerImageInfo.getTint() * 1.0f) / (UIUtils.dp2px(getContext(), 132.0F))));
            insertSticker(imageView, params, false);
        }
    }
}
