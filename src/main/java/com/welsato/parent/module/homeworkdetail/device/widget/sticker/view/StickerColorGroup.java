package com.welsato.parent.module.homeworkdetail.device.widget.sticker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.welsato.android.h.parent.R;
import com.welsato.common.ui.utils.UIUtils;
import com.welsato.parent.module.homeworkdetail.device.tools.StickerConverter;

/**
 * The row of colour choices under the text and drawing tools: one round button for each sticker
 * colour (blue, yellow, red, cyan, purple), the checked one ringed. checkColor is the checked
 * button's colour, the first one's until another is checked; targetBackgroundDrawable is the text
 * sticker background of that colour.
 */
public class StickerColorGroup extends RadioGroup {

    private static final int[] COLOR_RES = {
            R.color.homeworkdetail_device_color_blue,
            R.color.homeworkdetail_device_color_yellow,
            R.color.homeworkdetail_device_color_red,
            R.color.homeworkdetail_device_color_cyan,
            R.color.homeworkdetail_device_color_purple,
    };

    public StickerColorGroup(Context context) {
        this(context, null);
    }

    public StickerColorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = UIUtils.dp2px(context, 28f);
        int gap = UIUtils.dp2px(context, 12f);
        for (int res : COLOR_RES) {
            int color = ContextCompat.getColor(context, res);
            RadioButton button = new RadioButton(context);
            button.setId(View.generateViewId());
            button.setTag(color);
            button.setButtonDrawable(null);
            button.setBackground(swatch(color, UIUtils.dp2px(context, 3f)));
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(gap);
            addView(button, params);
        }
        check(getChildAt(0).getId());
    }

    private static Drawable swatch(int color, int ringWidth) {
        GradientDrawable checked = new GradientDrawable();
        checked.setShape(GradientDrawable.OVAL);
        checked.setColor(color);
        checked.setStroke(ringWidth, Color.WHITE);
        GradientDrawable plain = new GradientDrawable();
        plain.setShape(GradientDrawable.OVAL);
        plain.setColor(color);
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_checked}, checked);
        states.addState(new int[0], plain);
        return states;
    }

    public int getCheckColor() {
        View checked = findViewById(getCheckedRadioButtonId());
        return checked != null ? (Integer) checked.getTag() : (Integer) getChildAt(0).getTag();
    }

    /**
     * Checks the button of that colour; a colour that is not offered leaves the check as it is.
     */
    public void setCheckColor(int color) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (Integer.valueOf(color).equals(child.getTag())) {
                check(child.getId());
                return;
            }
        }
    }

    public Drawable getTargetBackgroundDrawable() {
        return StickerConverter.Companion.getStickerTextBackground(getContext(), getCheckColor());
    }
}
