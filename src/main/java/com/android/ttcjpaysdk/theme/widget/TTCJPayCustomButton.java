/*
 * Draws a text button with a left-to-right two-color gradient and rounded corners, colored from
 * the button theme with fixed fallbacks. Theme values are read once at construction into fields.
 * setEnabled later rebuilds the background from those fields: the enabled gradient when enabled,
 * otherwise the theme's disabled gradient, or the enabled colors at half alpha when no disabled
 * colors were set.
 */
package com.android.ttcjpaysdk.theme.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.android.ttcjpaysdk.i.DisplayUtils;
import com.android.ttcjpaysdk.theme.ThemeManager;

public class TTCJPayCustomButton extends AppCompatTextView {
    private GradientDrawable background;

    private Context context;
    private int enabledStartColor = Color.parseColor("#f85959");
    private int enabledEndColor = Color.parseColor("#f85959");
    private int textColor = Color.parseColor("#ffffff");
    /**
     * Corner radius in dp. It is converted to pixels only when a background is built.
     */
    private int cornerRadius = 5;

    private float disabledAlpha = 0.5f;
    // -1 means no disabled colors were configured by the theme
    private int disabledStartColor = 0xffffffff;
    private int disabledEndColor = 0xffffffff;

    public TTCJPayCustomButton(Context context) {
        super(context);
        init(context);
    }

    public TTCJPayCustomButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public TTCJPayCustomButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);

    }

    /**
     * Each value group sits in its own try, so a missing theme or an unparseable value leaves only
     * that group's defaults. Within a pair, a start color that parsed is kept even if the end
     * color then fails.
     */
    private void loadThemeColors() {
        try {
            ThemeManager.ButtonTheme buttonTheme = ThemeManager.getInstance().getThemeInfo().buttonInfo;
            enabledStartColor = Color.parseColor(buttonTheme.bgColorStart);
            enabledEndColor = Color.parseColor(buttonTheme.bgColorEnd);
        } catch (Exception e) {

        }

        try {
            textColor = Color.parseColor(ThemeManager.getInstance().getThemeInfo().buttonInfo.textColor);
        } catch (Exception e) {

        }

        try {
            cornerRadius = Integer.parseInt(ThemeManager.getInstance().getThemeInfo().buttonInfo.cornerRadius);
        } catch (Exception e) {

        }

        try {
            ThemeManager.ButtonTheme buttonTheme = ThemeManager.getInstance().getThemeInfo().buttonInfo;
            disabledStartColor = Color.parseColor(buttonTheme.disabledBgColorStart);
            disabledEndColor = Color.parseColor(buttonTheme.disabledBgColorEnd);
        } catch (Exception e) {

        }
    }

    private void init(Context context) {
        // The context must be stored before the first background is built, because
        // createBackground needs it to convert the radius to pixels.
        this.context = context;
        loadThemeColors();
        setTextColor(textColor);
        background = createBackground(enabledStartColor, enabledEndColor, cornerRadius);
        // setBackground exists only from API 16, so older devices use the deprecated setter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (enabled) {
            background = createBackground(enabledStartColor, enabledEndColor, cornerRadius);
        } else {
            // If both fields are still -1, the theme gave no disabled colors, so the enabled
            // colors are faded instead. A theme that sets both disabled colors to opaque white
            // also takes this branch.
            if (disabledStartColor == 0xffffffff && disabledEndColor == 0xffffffff) {
                background = createBackground(withAlpha(disabledAlpha, enabledStartColor), withAlpha(disabledAlpha, enabledEndColor), cornerRadius);
            } else {
                background = createBackground(disabledStartColor, disabledEndColor, cornerRadius);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            setBackgroundDrawable(background);
        } else {
            setBackground(background);
        }
    }

    private int withAlpha(float alpha, int baseColor) {
        // Example: alpha 0.5 gives (int)127.5 = 127, which shifts to 0x7F000000. With the default
        // color 0xFFF85959, the RGB part is 0x00F85959, so the sum is 0x7FF85959. The two parts
        // share no bits, so adding them equals OR-ing.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }


    private GradientDrawable createBackground(int startColor, int endColor, int radius) {
        float c = DisplayUtils.dipToPx(context, (float) radius);
        // Eight values give an x and a y radius for each of the four corners, and all are equal,
        // so every corner is rounded alike.
        float[] radiusLists = new float[]{c, c, c, c, c, c, c, c};
        int[] backgroundColors = new int[]{startColor, endColor};
        GradientDrawable backgroundDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, backgroundColors);
        backgroundDrawable.setCornerRadii(radiusLists);

        return backgroundDrawable;
    }
}
