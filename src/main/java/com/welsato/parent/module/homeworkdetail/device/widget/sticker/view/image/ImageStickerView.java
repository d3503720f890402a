/*
 * Image sticker whose content is a SimpleDraweeView loaded from a URL. createView inflates the
 * sticker layout and keeps the image view, setSourceImage records the URL and loads it there, and
 * the element size getters report the image view's unscaled size. getViewPortraitData packs the
 * current position, rotation, scaled size and URL into a StickerImageInfo that
 * ImageStickerPanelView can restore.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.image;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.android.h.parent.R;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerView;

public class ImageStickerView extends StickerView {

    public static ChangeQuickRedirect quickRedirect;
    private SimpleDraweeView imageView;
    private View rootView;
    /**
     * The URL last passed to setSourceImage, read back by getViewPortraitData.
     */
    private String sourceImage = "";

    public ImageStickerView(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 20875);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.homeworkdetail_device_layout_sticker_image, null);
        imageView = rootView.findViewById(R.id.sdv_content);
        return rootView;
    }

    public void setSourceImage(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, quickRedirect, false, 20872).isSupported) {
            return;
        }
        sourceImage = url;
        // Before createView has run imageView is null, so only the URL is stored and nothing is
        // loaded.
        if (imageView != null) {
            imageView.setImageURI(url);
        }
    }

    /**
     * Width of the image view in pixels before the sticker scale is applied; like any View size it
     * is 0 until the view has been laid out.
     */
    public int getElementWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20873);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return imageView.getWidth();
    }

    public int getElementHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20871);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return imageView.getHeight();
    }

    public StickerImageInfo getViewPortraitData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20874);
        if (proxyResult.isSupported) {
            return (StickerImageInfo) proxyResult.result;
        }
        StickerImageInfo imageInfo = new StickerImageInfo();
        float rotation = getRotation();
        // Rotation is moved into the 0..360 range by adding one turn, so -90 is saved as 270.
        if (rotation < 0) {
            rotation += 360f;
        }
        imageInfo.setPosX(getX());
        imageInfo.setPosY(getY());
        imageInfo.setRotation(rotation);
        // alpha receives the scaled height and tint the scaled width, both truncated: a 264 px
        // wide image at scale 0.5 saves tint 132, which restoreImageStickers divides by 132 dp to
        // get the scale back.
        imageInfo.setAlpha((int) ((float) getElementHeight() * getScale()));
        imageInfo.setTint((int) ((float) getElementWidth() * getScale()));
        imageInfo.setName(sourceImage);
        return imageInfo;
    }
}
