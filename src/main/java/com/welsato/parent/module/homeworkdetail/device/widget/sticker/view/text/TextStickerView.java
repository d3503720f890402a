/*
 * Text sticker whose content is a TextView showing a TextStickerData's text on a background chosen
 * from its color. showEditor opens a TextStickerDialog that is created once and reused, with this
 * view as its listener. A confirm goes through onConfirm to update the text and notify the
 * TextStickerCallback, and the dialog's show and dismiss events go to the same callback.
 * getViewPortraitData packs the laid-out text lines, color, position, scale and rotation into a
 * StickerTextInfo. requestContentLayout holds back a layout request while this view or an ancestor
 * is already being laid out.
 */
package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.android.h.parent.R;
import com.welsato.parent.module.homeworkdetail.device.correctionv2.dialog.TextStickerDialog;
import com.welsato.parent.module.homeworkdetail.device.tools.StickerConverter;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.base.StickerView;

import java.util.ArrayList;
import java.util.List;

public class TextStickerView extends StickerView implements DialogInterface.OnDismissListener, DialogInterface.OnShowListener, TextStickerDialog.TextConfirmListener {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Built on the first showEditor and reused afterwards.
     */
    private TextStickerDialog dialog;
    private TextView textView;
    public View rootView;
    private TextStickerCallback callback;
    private TextStickerData stickerData;

    public TextStickerView(Context context) {
        this(context, null, 0);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View createView(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 20886);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        rootView = LayoutInflater.from(context).inflate(R.layout.homeworkdetail_device_layout_sticker_text, null);
        textView = rootView.findViewById(R.id.tv_content);
        return rootView;
    }

    public void setCallback(TextStickerCallback callback) {
        this.callback = callback;
    }

    /**
     * The drawable is applied as given and the color is only recorded in stickerData, so
     * stickerData must already be set and createView must have run.
     */
    public void applyBackground(int color, Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{color, drawable}, this, quickRedirect, false, 20893).isSupported) {
            return;
        }
        textView.setBackground(drawable);
        stickerData.setColor(color);
    }

    /**
     * Before createView has run, or for null data, the data is stored but the view is left
     * unchanged; otherwise the text and a background built from the color are shown.
     */
    public void setTextData(TextStickerData data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 20885).isSupported) {
            return;
        }
        this.stickerData = data;
        if (stickerData != null && textView != null) {
            textView.setText(stickerData.getText());
            textView.setBackground(StickerConverter.Companion.getStickerTextBackground(getContext(), stickerData.getColor()));
        }
    }

    public TextStickerData getTextData() {
        return stickerData;
    }

    /**
     * Returns the same object as getTextData.
     */
    public TextStickerData getText() {
        return stickerData;
    }

    /**
     * The current data is loaded into the shared dialog before each show, so it always opens with
     * this sticker's text.
     */
    @Override
    public void showEditor() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20888).isSupported) {
            return;
        }
        TextStickerDialog dialog = getDialog();
        dialog.setTextSticker(stickerData);
        dialog.show();
    }

    /**
     * This view serves as the dialog's confirm, show and dismiss listener, attached once when the
     * dialog is first built.
     */
    private TextStickerDialog getDialog() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20887);
        if (proxyResult.isSupported) {
            return (TextStickerDialog) proxyResult.result;
        }
        if (dialog == null) {
            dialog = new TextStickerDialog(getContext(), this);
            dialog.setOnShowListener(this);
            dialog.setOnDismissListener(this);
        }
        return dialog;
    }

    /**
     * Needs the TextView to have a layout, since getEachLineContent reads it; rotation is moved
     * into 0..360 by adding one turn, so -45 becomes 315.
     */
    public StickerTextInfo getViewPortraitData() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20889);
        if (proxyResult.isSupported) {
            return (StickerTextInfo) proxyResult.result;
        }
        StickerTextInfo textInfo = new StickerTextInfo();

        float rotation = getRotation();
        if (rotation < 0) {
            rotation += 360f;
        }

        List<String> textList = new ArrayList<>();
        // StickerConverter splits the color into four values stored as padding, which
        // restoreTextStickers reads back as bottom, left, top and right.
        int[] padding = StickerConverter.Companion.argbToRgbaArray(stickerData.getColor());
        textList.addAll(getEachLineContent());
        textInfo.setPadding(new StickerTextInfo.Padding(padding));
        textInfo.setTextLines(textList);
        textInfo.setPosX(getX());
        textInfo.setPosY(getY());
        textInfo.setRotation(rotation);
        textInfo.setScale(getScale());
        return textInfo;
    }

    /**
     * Splits the text into the lines the TextView actually laid out, so soft wraps also become
     * separate entries; "ab\ncd" gives "ab\n" and "cd".
     */
    private List<String> getEachLineContent() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20891);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<String> lineStrings = new ArrayList<>();
        Layout layout = textView.getLayout();

        int linesCount = textView.getLayout().getLineCount();
        String stringText = layout.getText().toString();

        // Every line but the last is cut here; the last is cut after the loop using the same start
        // and end offsets.
        for (int i = 0; i < linesCount - 1; i++) {
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String lineString = stringText.substring(lineStart, lineEnd);
            lineStrings.add(lineString);
        }
        int lineStart = layout.getLineStart(linesCount - 1);
        int lineEnd = layout.getLineEnd(linesCount - 1);
        String lineString = stringText.substring(lineStart, lineEnd);
        lineStrings.add(lineString);
        return lineStrings;
    }


    /**
     * When layout cannot be requested now, a single retry is posted 100 ms later, and that retry
     * requests layout without checking again.
     */
    @Override
    public void requestContentLayout() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20884).isSupported) {
            return;
        }
        if (canRequestLayout()) {
            rootView.requestLayout();
        } else {
            // if the view is being re-layouted at the moment, we have to wait
            // for it to complete, to prevent errors
            rootView.postDelayed(new Runnable() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20880).isSupported) {
                        return;
                    }
                    rootView.requestLayout();
                }
            }, 100);
        }
    }

    /**
     * The view shows the new text before the callback reports the edit, and updateSticker runs
     * last.
     */
    @Override
    public void onConfirm(TextStickerData stickerData) {
        if (PatchProxy.proxy(new Object[]{stickerData}, this, quickRedirect, false, 20881).isSupported) {
            return;
        }
        setTextData(stickerData);
        if (callback != null) {
            callback.onTextEdited(stickerData);
        }
        updateSticker();
    }


    /**
     * Unscaled pixel size of the TextView, 0 until it has been laid out.
     */
    public int getElementWidth() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20883);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return textView.getWidth();
    }

    public int getElementHeight() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20882);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        return textView.getHeight();
    }

    /**
     * Dialog events are forwarded only when a callback has been set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, quickRedirect, false, 20894).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onDismissed();
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, quickRedirect, false, 20890).isSupported) {
            return;
        }
        if (callback != null) {
            callback.onShown();
        }
    }

    /**
     * Set by TextStickerPanelView to report confirmed edits and editor dialog visibility.
     */
    public interface TextStickerCallback {
        void onTextEdited(TextStickerData data);

        void onShown();

        void onDismissed();
    }

    /**
     * False while this view is in a layout pass or while any ancestor of rootView has a pending
     * layout request; true otherwise.
     */
    boolean canRequestLayout() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 20892);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        // can't requestLayout() in a middle of layout
        if (isInLayout()) {
            return false;
        }

        // can't requestLayout when already layout is in progress (probably the same as previous check)
        ViewParent parent = rootView.getParent();
        // Walks up to the top of the hierarchy; the first ancestor with a pending layout stops the
        // walk.
        while (parent != null) {
            if (parent.isLayoutRequested()) {
                return false;
            }
            parent = parent.getParent();
        }
        return true;
    }
}
