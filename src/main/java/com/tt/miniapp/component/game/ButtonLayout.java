package com.tt.miniapp.component.game;

import android.content.Context;
import android.graphics.Color;

import org.json.JSONObject;

/**
 * A game button's model: its content (the text, or the local path of its image), its place and
 * size in pixels, and its look, read from the script's style (lengths in rx).
 */
public class ButtonLayout {
    public static final int TYPE_TEXT = 0;
    public static final int TYPE_IMAGE = 1;

    public int type = TYPE_TEXT;
    public String content;
    public int left;
    public int top;
    public int width;
    public int height;
    public int textColor = Color.WHITE;
    public int backgroundColor = Color.TRANSPARENT;
    public int borderColor = Color.TRANSPARENT;
    public int borderWidth;
    public int borderRadius;
    public float fontSize = 16f;
    public String textAlign = "center";

    public static ButtonLayout parse(Context context, String content, JSONObject style) {
        ButtonLayout layout = new ButtonLayout();
        layout.content = content;
        if (style == null) {
            return layout;
        }
        float density = context.getResources().getDisplayMetrics().density;
        layout.left = Math.round(style.optInt("left") * density);
        layout.top = Math.round(style.optInt("top") * density);
        layout.width = Math.round(style.optInt("width") * density);
        layout.height = Math.round(style.optInt("height") * density);
        layout.borderWidth = Math.round(style.optInt("borderWidth") * density);
        layout.borderRadius = Math.round(style.optInt("borderRadius") * density);
        layout.textColor = color(style.optString("textColor"), layout.textColor);
        layout.backgroundColor = color(style.optString("backgroundColor"), layout.backgroundColor);
        layout.borderColor = color(style.optString("borderColor"), layout.borderColor);
        layout.fontSize = (float) style.optDouble("fontSize", layout.fontSize);
        layout.textAlign = style.optString("textAlign", layout.textAlign);
        return layout;
    }

    /**
     * The layout of a button that keeps its kind (TYPE_TEXT or TYPE_IMAGE).
     */
    public static ButtonLayout parseForType(int type, Context context, String content, JSONObject style) {
        ButtonLayout layout = parse(context, content, style);
        layout.type = type;
        return layout;
    }

    /**
     * "#rrggbb" or "#aarrggbb"; anything else keeps the default.
     */
    private static int color(String value, int defaultColor) {
        if (value == null || value.isEmpty()) {
            return defaultColor;
        }
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            return defaultColor;
        }
    }
}
