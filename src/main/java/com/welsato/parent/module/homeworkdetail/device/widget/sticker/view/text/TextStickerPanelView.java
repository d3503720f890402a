/*
 * Manages text stickers on the panel: adding new ones, recoloring the selected one, and saving and
 * restoring them as StickerTextInfo records. Each TextStickerView made here gets a callback that
 * reports confirmed edits to the inherited stickerListener for currentSticker. The same callback
 * passes editor dialog show and dismiss events on to the DialogCallback. Placement depends on
 * matrixValues[0], read as the zoom. At 1 the sticker is centered and scaled from the touch point;
 * otherwise it is scaled against the zoom and moved to the center of the visible area once
 * measured.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.android.h.parent.R;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.Sticker;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerPanelView;

import java.util.ArrayList;
import java.util.List;

public class TextStickerPanelView extends StickerPanelView {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Read only when a dialog event arrives, so setting or clearing it later also affects stickers
     * already added; while null, events are dropped.
     */
    DialogCallback dialogCallback;


    public TextStickerPanelView(Context context) {
        this(context, null, 0);
    }

    public TextStickerPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setDialogDisplayCallback(DialogCallback dialogCallback) {
        this.dialogCallback = dialogCallback;
    }

    /**
     * Returns the new sticker so the caller can act on it, as addDefaultTextSticker does by
     * selecting it.
     */
    public TextStickerView addTextSticker(TextStickerData data, PointF touchPoint) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{data, touchPoint}, this, quickRedirect, false, 20908);
        if (proxyResult.isSupported) {
            return (TextStickerView) proxyResult.result;
        }
        TextStickerView stickerView = new TextStickerView(getContext());
        stickerView.setTextData(data);
        stickerView.setCallback(new TextStickerView.TextStickerCallback() {

            public static ChangeQuickRedirect quickRedirect;

            // Reports the panel's currentSticker rather than the edited data, and only when both
            // it and stickerListener are set.
            @Override
            public void onTextEdited(TextStickerData text) {
                if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 20901).isSupported) {
                    return;
                }
                if (currentSticker != null && stickerListener != null) {
                    stickerListener.onStickerUpdated(currentSticker);
                }
            }

            @Override
            public void onShown() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20899).isSupported) {
                    return;
                }
                if (dialogCallback != null) {
                    dialogCallback.onDialogShown();
                }
            }

            @Override
            public void onDismissed() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20900).isSupported) {
                    return;
                }
                if (dialogCallback != null) {
                    dialogCallback.onDialogDismissed();
                }
            }
        });
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        // Zoom exactly 1: the sticker stays centered by gravity and shrinks with the touch point's
        // distance from the panel's top-left.
        if (matrixValues[0] == 1.0f) {
            params.gravity = Gravity.CENTER;
            // Each ratio falls from 1 at the top-left to 0 at the panel center and the smaller one
            // wins: on a 1080 x 1920 panel, touch (270, 240) gives min(0.5, 0.75) = 0.5.
            float xScale = 1 - touchPoint.x / ((float) getWidth() / 2);
            float yScale = 1 - touchPoint.y / ((float) getHeight() / 2);
            float scale = Math.min(xScale, yScale);
            stickerView.setScale(scale);
            addSticker(stickerView, params);

        } else {
            // At any other zoom the sticker gets the inverse scale, so zoom 2 gives 0.5 and its
            // on-screen size matches zoom 1.
            stickerView.setScale(1 / matrixValues[0]);
            addSticker(stickerView, params);
            // addView方法执行完成后，并不能立刻获取View的宽和高, 使用Post方法，在消息队列尾部添加Runnable方法，此时控件大小可以获取
            post(() -> positionSticker(stickerView, params));
        }
        return stickerView;
    }

    /**
     * Centers the sticker on the visible part of the content: the panel center less the
     * matrixValues offset is divided by the zoom, then half the sticker's own size is taken off.
     * Example: width 1080, x offset -540, zoom 2 and a 200 px wide sticker give (540 + 540) / 2 -
     * 100 = 440 as translationX.
     */
    private void positionSticker(TextStickerView stickerView, FrameLayout.LayoutParams params) {
        if (PatchProxy.proxy(new Object[]{stickerView, params}, this, quickRedirect, false, 20909).isSupported) {
            return;
        }
        float currentScaleVal = matrixValues[0];
        float currentXMargin = matrixValues[2];
        float currentYMargin = matrixValues[5];
        // Text画像のX座標を調整
        int leftMargin = (int) (getWidth() / 2 - currentXMargin);
        float leftMarginWithoutScale = leftMargin / currentScaleVal;
        stickerView.setTranslationX((int) leftMarginWithoutScale - stickerView.getWidth() / 2);
        // Text画像のY座標を調整
        int topMargin = (int) (getHeight() / 2 - currentYMargin);
        float topMarginWithoutScale = topMargin / currentScaleVal;
        stickerView.setTranslationY((int) topMarginWithoutScale - stickerView.getHeight() / 2);
        // Reapplying the same params requests a new layout of the sticker.
        stickerView.setLayoutParams(params);
    }

    /**
     * Adds the default text in red at touch (0, 0), which gives scale 1 when the zoom is 1, and
     * selects the new sticker at once.
     */
    public void addDefaultTextSticker() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20907).isSupported) {
            return;
        }
        TextStickerData defaultTextData = new TextStickerData(getResources().getString(R.string.homeworkdetail_device_default_text_sticker_text),
                getResources().getColor(R.color.homeworkdetail_device_color_red));
        addTextSticker(defaultTextData, new PointF()).select();
    }

    /**
     * Only a selected TextStickerView is recolored; with no selection or another sticker kind the
     * call does nothing.
     */
    public void applyBackground(int color, Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{color, drawable}, this, quickRedirect, false, 20906).isSupported) {
            return;
        }
        if (currentSticker != null && currentSticker instanceof TextStickerView) {
            ((TextStickerView) currentSticker).applyBackground(color, drawable);
        }
    }

    /**
     * One StickerTextInfo per TextStickerView in the stickers list, in list order; other sticker
     * kinds are skipped.
     */
    public List<StickerTextInfo> getAllTextStickerPortrait() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20910);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<StickerTextInfo> portraitInfoList = new ArrayList<>();
        for (Sticker sticker : stickers) {
            if (sticker instanceof TextStickerView) {
                portraitInfoList.add((((TextStickerView) sticker).getViewPortraitData()));
            }
        }
        return portraitInfoList;
    }

    /**
     * Each record becomes a new TextStickerView with the saved text, color, position, scale and
     * rotation, and gets the same dialog forwarding as addTextSticker.
     */
    public void restoreTextStickers(List<StickerTextInfo> textStickers) {
        if (PatchProxy.proxy(new Object[]{textStickers}, this, quickRedirect, false, 20905).isSupported) {
            return;
        }
        for (StickerTextInfo textInfo : textStickers) {
            TextStickerView textStickerView = new TextStickerView(getContext());
            StringBuilder sb = new StringBuilder();

            textInfo.getTextLines();
            List<String> lines = textInfo.getTextLines();
            // The saved lines are consecutive slices of the text layout, line breaks included, so
            // joining them with no separator rebuilds the original text.
            for (String line : lines) {
                sb.append(line);
            }
            // The color is rebuilt from the four padding values, taking bottom as alpha, left as
            // red, top as green and right as blue.
            int backGroundColor = Color.argb(textInfo.getPadding().getBottom(), textInfo.getPadding().getLeft(), textInfo.getPadding().getTop(), textInfo.getPadding().getRight());
            TextStickerData data = new TextStickerData(sb.toString(), backGroundColor);
            textStickerView.setTextData(data);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

            // Saved values are applied directly, with no zoom-based placement or posted
            // positioning.
            textStickerView.setX(textInfo.getPosX());
            textStickerView.setY(textInfo.getPosY());
            textStickerView.setScale(textInfo.getScale());
            textStickerView.setRotation(textInfo.getRotation());

            textStickerView.setCallback(new TextStickerView.TextStickerCallback() {

                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onTextEdited(TextStickerData text) {
                    if (PatchProxy.proxy(new Object[]{text}, this, quickRedirect, false, 20904).isSupported) {
                        return;
                    }
                    if (currentSticker != null) {
                        stickerListener.onStickerUpdated(currentSticker);
                    }
                }

                @Override
                public void onShown() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20902).isSupported) {
                        return;
                    }
                    if (dialogCallback != null) {
                        dialogCallback.onDialogShown();
                    }
                }

                @Override
                public void onDismissed() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20903).isSupported) {
                        return;
                    }
                    if (dialogCallback != null) {
                        dialogCallback.onDialogDismissed();
                    }
                }
            });
            insertSticker(textStickerView, params, false);
        }
    }

    /**
     * Stored by setDisplayParams; until it is called the scale is 1 and the other values are 0.
     */
    float displayScale = 1f;
    float displayX;
    float displayY;
    int displayWidth;
    int displayHeight;

    /**
     * The photo as the page shows it: its fit scale, the top-left of the photo in this panel's
     * parent and the photo's own size.
     */
    public void setDisplayParams(float scale, float x, float y, int width, int height) {
        displayScale = scale;
        displayX = x;
        displayY = y;
        displayWidth = width;
        displayHeight = height;
    }

    /**
     * Receives the open and close events of the editor dialog of any text sticker this panel
     * creates or restores.
     */
    public interface DialogCallback {
        void onDialogShown();

        void onDialogDismissed();
    }

    public interface CardContainerListener {
        void onPanelShown();

        void onPanelHidden();
    }
}
