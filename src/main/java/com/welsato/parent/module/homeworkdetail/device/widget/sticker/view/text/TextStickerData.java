/*
 * Holds a text sticker's content: its text, fixed at construction, and a color that can be changed
 * later through setColor, as applyBackground in TextStickerView does. fontSize defaults to 20.
 * isTextEmpty is true when the text is null or has length zero, as reported by TextUtils.isEmpty.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class TextStickerData {


    public static ChangeQuickRedirect quickRedirect;
    private String text;
    private int color;
    private int fontSize = 20;

    public TextStickerData(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return this.text;
    }

    public int getColor() {
        return this.color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isTextEmpty() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20878);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return TextUtils.isEmpty(this.text);
    }
}
