/*
 * Shows a full-screen dialog where the user types a text sticker's text and picks its color.
 * setTextSticker must be called before the dialog starts, because onStart reads it to prefill the
 * editor and color; without it the field starts empty and blue is checked. While editing, each
 * text change restyles and resizes the field, and each color change restyles it. Done builds a
 * TextStickerData from the text and checked color and hands it to the TextConfirmListener; both
 * Done and Cancel dismiss. After creation, the top container is aligned to the host activity's top
 * bar position and height.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.android.h.parent.R;
import com.welsato.common.ui.utils.UIUtils;
import com.welsato.parent.module.homeworkdetail.device.correctionv2.CorrectionResultV2Activity;
import com.welsato.parent.module.homeworkdetail.device.tools.NotchDetector;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.StickerColorGroup;
import com.welsato.parent.module.homeworkdetail.device.widget.sticker.view.text.TextStickerData;

/**
 * 文字贴纸编辑dialog
 */
public class TextStickerDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    /**
     * When this is set and supports a guarded method, the patch proxy handles that call and the
     * method returns without running its body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private EditText editText;
    private StickerColorGroup colorGroup;
    private TextConfirmListener listener;
    /**
     * The sticker being edited; null means a new sticker, which starts empty with blue checked.
     */
    private TextStickerData textSticker;
    private FrameLayout topContainer;
    /**
     * Kept for adjustLayout, which casts it to Activity, so the dialog must be created with an
     * Activity context.
     */
    private Context context;

    public TextStickerDialog(Context context, TextConfirmListener listener) {
        super(context, R.style.homeworkdetail_device_ImageTextDialog);
        setContentView(R.layout.homeworkdetail_device_image_text_dialog);
        this.listener = listener;
        this.context = context;

        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 20251).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        colorGroup = findViewById(R.id.cg_colors);
        colorGroup.setOnCheckedChangeListener(this);

        editText = findViewById(R.id.et_text);
        topContainer = findViewById(R.id.fl_top);
        // onTextChanged refreshes the background and afterTextChanged refreshes the size, so
        // clearing the text makes the field transparent and returns it to its fixed box.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, patchRedirect, false, 20249).isSupported) {
                    return;
                }
                updateBackground();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (PatchProxy.proxy(new Object[]{s}, this, patchRedirect, false, 20250).isSupported) {
                    return;
                }
                updateEditLayout();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.fb_done).setOnClickListener(this);

        // Posted so it runs after the views are attached and laid out, when the container's
        // on-screen position is meaningful.
        editText.post(() -> adjustLayout());
    }

    private void adjustLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20255).isSupported) {
            return;
        }
        // The container is moved only on devices without a notch; with a notch, only its height
        // changes.
        if (!NotchDetector.NotchChecker.hasNotch((Activity) context)) {
            int[] locations = new int[2];
            topContainer.getLocationOnScreen(locations);
            // setY is relative to the parent, so the current screen y is subtracted. For example,
            // with the container at parent y 0 and screen y 30, a top bar y of 80 gives setY(50),
            // which puts the container at screen y 80.
            topContainer.setY(CorrectionResultV2Activity.Companion.getTopBarY() - locations[1]);
        }
        // The cast requires the container's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParam = (LinearLayout.LayoutParams) topContainer.getLayoutParams();
        layoutParam.height = CorrectionResultV2Activity.Companion.getTopBarHeight();
        topContainer.setLayoutParams(layoutParam);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20252).isSupported) {
            return;
        }
        super.onStart();
        if (textSticker != null) {
            // Text equal to the default placeholder string is not copied in, so the user starts
            // from an empty field rather than the placeholder.
            if (!TextUtils.equals(textSticker.getText(), getContext().getResources().getString(R.string.homeworkdetail_device_default_text_sticker_text))) {
                editText.setText(textSticker.getText());
                // Puts the cursor at the end of the prefilled text.
                if (!textSticker.isTextEmpty()) {
                    editText.setSelection(editText.length());
                }
            } else {
                editText.setText("");
            }
            colorGroup.setCheckColor(textSticker.getColor());
            updateBackground();
        } else {
            editText.setText("");
            colorGroup.setCheckColor(getContext().getResources().getColor(R.color.homeworkdetail_device_color_blue));
        }
        updateEditLayout();
    }

    private void updateEditLayout() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20254).isSupported) {
            return;
        }

        // 如果当前没有文字，限定一个宽度
        if (TextUtils.isEmpty(editText.getText())) {
            // An empty field gets a fixed 100 by 50 dp box, and any text switches it to wrap its
            // content; both branches use the same 29 dp left margin.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtils.dp2px(getContext(), 100), UIUtils.dp2px(getContext(), 50));
            params.leftMargin = UIUtils.dp2px(getContext(), 29);
            editText.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.leftMargin = UIUtils.dp2px(getContext(), 29);
            editText.setLayoutParams(params);
        }
    }

    /**
     * Takes effect at the next onStart; calling it while the dialog is showing does not refill the
     * editor.
     */
    public void setTextSticker(TextStickerData textSticker) {
        this.textSticker = textSticker;
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 20253).isSupported) {
            return;
        }
        // Reports the click to the APM click agent before handling it.
        ClickAgent.onClick(v);
        int id = v.getId();
        if (id == R.id.fb_done) {
            submit();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        }
    }

    private void submit() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20259).isSupported) {
            return;
        }
        String text = editText.getText().toString();
        // Empty text or a missing listener produces no sticker, but the dialog is dismissed in
        // every case.
        if (!TextUtils.isEmpty(text) && listener != null) {
            listener.onConfirm(new TextStickerData(text, colorGroup.getCheckColor()));
        }
        dismiss();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (PatchProxy.proxy(new Object[]{group, new Integer(checkedId)}, this, patchRedirect, false, 20258).isSupported) {
            return;
        }
        updateBackground();
    }

    private void updateBackground() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20260).isSupported) {
            return;
        }
        // An empty field has a transparent background; otherwise the color group supplies the
        // background drawable.
        if (TextUtils.isEmpty(editText.getText())) {
            editText.setBackground(getContext().getDrawable(R.color.color_transparent));
        } else {
            editText.setBackground(colorGroup.getTargetBackgroundDrawable());
        }
    }


    /**
     * Receives the new text and color when Done is pressed with non-empty text.
     */
    public interface TextConfirmListener {
        void onConfirm(TextStickerData data);
    }

}
