/*
 * Builds a view's background as a StateListDrawable of GradientDrawables, from colour, radius and
 * stroke values read once from XML in the constructor. setBgSelector is the one place the drawable
 * is made, and the constructor and every setter end by calling it, so the view always shows the
 * latest values. Each press colour holds Integer.MAX_VALUE while unset, and an unset press colour
 * falls back to its normal one.
 */
package com.welsato.uikit.widget.divider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.welsato.android.h.parent.R;

/**
 * The rounded background of a round view: fill, corner radius and stroke, each with its pressed
 * form, and for a TextView the pressed text colour. Read from the view's attributes, changed
 * through the setters; every change rebuilds the background. Sizes are in pixels.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    /**
     * Integer.MAX_VALUE, the constructor's default, means no pressed fill was given;
     * strokePressColor and textPressColor use the same marker.
     */
    private int backgroundPressColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private int strokePressColor;
    private int textPressColor;
    private boolean isRadiusHalfHeight;
    private boolean isWidthHeightEqual;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        // Everything is read before recycle(), because a recycled TypedArray must not be read
        // again.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundViewDelegate);
        backgroundColor = ta.getColor(R.styleable.RoundViewDelegate_rv_backgroundColor, Color.TRANSPARENT);
        backgroundPressColor = ta.getColor(R.styleable.RoundViewDelegate_rv_backgroundPressColor, Integer.MAX_VALUE);
        // Dimensions are converted to whole pixels here; the setters take pixels directly.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundViewDelegate_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundViewDelegate_rv_strokeColor, Color.TRANSPARENT);
        strokePressColor = ta.getColor(R.styleable.RoundViewDelegate_rv_strokePressColor, Integer.MAX_VALUE);
        textPressColor = ta.getColor(R.styleable.RoundViewDelegate_rv_textPressColor, Integer.MAX_VALUE);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundViewDelegate_rv_isRadiusHalfHeight, false);
        isWidthHeightEqual = ta.getBoolean(R.styleable.RoundViewDelegate_rv_isWidthHeightEqual, false);
        ta.recycle();
        setBgSelector();
    }

    public int getBackgroundColor() { return backgroundColor; }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
        setBgSelector();
    }

    public int getBackgroundPressColor() { return backgroundPressColor; }

    public void setBackgroundPressColor(int color) {
        backgroundPressColor = color;
        setBgSelector();
    }

    public int getCornerRadius() { return cornerRadius; }

    public void setCornerRadius(int radius) {
        cornerRadius = radius;
        setBgSelector();
    }

    public int getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        setBgSelector();
    }

    public int getStrokeColor() { return strokeColor; }

    public void setStrokeColor(int color) {
        strokeColor = color;
        setBgSelector();
    }

    public int getStrokePressColor() { return strokePressColor; }

    public void setStrokePressColor(int color) {
        strokePressColor = color;
        setBgSelector();
    }

    public int getTextPressColor() { return textPressColor; }

    public void setTextPressColor(int color) {
        textPressColor = color;
        setBgSelector();
    }

    public boolean isRadiusHalfHeight() { return isRadiusHalfHeight; }

    public void setIsRadiusHalfHeight(boolean halfHeight) {
        isRadiusHalfHeight = halfHeight;
        setBgSelector();
    }

    public boolean isWidthHeightEqual() { return isWidthHeightEqual; }

    public void setIsWidthHeightEqual(boolean equal) {
        isWidthHeightEqual = equal;
        setBgSelector();
    }

    /**
     * Each call makes a new GradientDrawable, so the pressed and normal shapes keep their own
     * colours while sharing the current radius and stroke width.
     */
    private GradientDrawable shape(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(cornerRadius);
        drawable.setStroke(strokeWidth, stroke);
        return drawable;
    }

    /** Builds the background (and pressed text colour) from the current values. */
    public void setBgSelector() {
        StateListDrawable background = new StateListDrawable();
        // The pressed entry is added only when at least one press colour is set; otherwise the
        // view looks the same pressed or not. For example, setting only strokePressColor gives a
        // pressed shape with the normal fill and the press stroke.
        if (backgroundPressColor != Integer.MAX_VALUE || strokePressColor != Integer.MAX_VALUE) {
            background.addState(new int[]{android.R.attr.state_pressed}, shape(
                    backgroundPressColor == Integer.MAX_VALUE ? backgroundColor : backgroundPressColor,
                    strokePressColor == Integer.MAX_VALUE ? strokeColor : strokePressColor));
        }
        // Added last because a StateListDrawable uses the first entry that matches, and the empty
        // state set matches every state. If it were added first, it would hide the pressed entry.
        background.addState(new int[]{}, shape(backgroundColor, strokeColor));
        view.setBackground(background);
        // Only a TextView with a text press colour gets a new ColorStateList; otherwise its text
        // colours are left as they are.
        if (view instanceof TextView && textPressColor != Integer.MAX_VALUE) {
            TextView textView = (TextView) view;
            // The unpressed colour is the TextView's current default text colour, so whatever
            // colour was set before carries over.
            int normal = textView.getTextColors().getDefaultColor();
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{textPressColor, normal}));
        }
    }
}
