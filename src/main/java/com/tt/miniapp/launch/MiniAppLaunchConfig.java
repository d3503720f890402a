/*
 * Holds the options that decide whether a mini-app opens full screen or as a floating,
 * partial-height container, and carries them through the launch extras as JSON. Setters fill an
 * instance, and toJsonString writes every field under a key equal to its field name. convert
 * rebuilds an instance from that string, falling back to the field's default for each key that is
 * absent or of the wrong type.
 */
package com.tt.miniapp.launch;

import com.tt.SafeBundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How the container shows a mini-app: full screen, or floating at a part of the screen's height
 * (containerViewInitHeightRate below 1) with its floating options. It travels in the launch's
 * extras as JSON under "launchConfig".
 */
public class MiniAppLaunchConfig {
    private boolean hideStatusBarWhenFloat;
    private boolean hideCapsuleButtonWhenFloat;
    private float containerViewInitHeightRate = 1.0f;
    private boolean enableContainerViewScrollInContainer = true;
    private boolean secondPageJumpFullScreen = true;
    /**
     * Its JSON key is spelled exactly like the field on both write and read; changing one side
     * alone makes a read fall back to true.
     */
    private boolean dragUpWhenHalState = true;
    private boolean dragDownWhenHalfState = true;
    private boolean closeOnTouchOutside;
    private int outsideColor;

    public boolean isLaunchWithFloatStyle() {
        return containerViewInitHeightRate < 1.0f;
    }

    public float getContainerViewInitHeightRate() {
        return containerViewInitHeightRate;
    }

    public void setHideStatusBarWhenFloat(boolean hide) {
        hideStatusBarWhenFloat = hide;
    }

    public void setHideCapsuleButtonWhenFloat(boolean hide) {
        hideCapsuleButtonWhenFloat = hide;
    }

    public void setContainerViewInitHeightRate(float rate) {
        containerViewInitHeightRate = rate;
    }

    public void setEnableContainerViewScrollInContainer(boolean enable) {
        enableContainerViewScrollInContainer = enable;
    }

    public void setSecondPageJumpFullScreen(boolean fullScreen) {
        secondPageJumpFullScreen = fullScreen;
    }

    public void setDragUpWhenHalState(boolean drag) {
        dragUpWhenHalState = drag;
    }

    public void setDragDownWhenHalfState(boolean drag) {
        dragDownWhenHalfState = drag;
    }

    public void setCloseOnTouchOutside(boolean close) {
        closeOnTouchOutside = close;
    }

    public void setOutsideColor(int color) {
        outsideColor = color;
    }

    public String toJsonString() {
        try {
            // The rate is written as a double and read back with optDouble, then narrowed to
            // float, so a float value comes back unchanged.
            return new JSONObject()
                    .put("hideStatusBarWhenFloat", hideStatusBarWhenFloat)
                    .put("hideCapsuleButtonWhenFloat", hideCapsuleButtonWhenFloat)
                    .put("containerViewInitHeightRate", (double) containerViewInitHeightRate)
                    .put("enableContainerViewScrollInContainer", enableContainerViewScrollInContainer)
                    .put("secondPageJumpFullScreen", secondPageJumpFullScreen)
                    .put("dragUpWhenHalState", dragUpWhenHalState)
                    .put("dragDownWhenHalfState", dragDownWhenHalfState)
                    .put("closeOnTouchOutside", closeOnTouchOutside)
                    .put("outsideColor", outsideColor)
                    .toString();
        } catch (JSONException e) {
            // put throws a JSONException for a NaN or infinite rate; the empty object written
            // instead makes convert restore every default.
            return "{}";
        }
    }

    /** The config that the launch's extras carry, or null when they carry none or it does not parse. */
    public static MiniAppLaunchConfig convert(SafeBundle extras) {
        // A missing bundle, a missing key and an empty string all mean no config: the caller gets
        // null rather than a default instance.
        String json = extras == null ? null : extras.getString("launchConfig");
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            // Only malformed JSON throws here; the opt getters below do not throw, so a missing or
            // wrong-typed key keeps the field's default.
            JSONObject o = new JSONObject(json);
            MiniAppLaunchConfig config = new MiniAppLaunchConfig();
            config.hideStatusBarWhenFloat = o.optBoolean("hideStatusBarWhenFloat", config.hideStatusBarWhenFloat);
            config.hideCapsuleButtonWhenFloat = o.optBoolean("hideCapsuleButtonWhenFloat", config.hideCapsuleButtonWhenFloat);
            // The fallback 1.0 equals the field's initial value; a stored 0.5 comes back as 0.5f
            // and turns on float style.
            config.containerViewInitHeightRate = (float) o.optDouble("containerViewInitHeightRate", 1.0);
            config.enableContainerViewScrollInContainer = o.optBoolean("enableContainerViewScrollInContainer", config.enableContainerViewScrollInContainer);
            config.secondPageJumpFullScreen = o.optBoolean("secondPageJumpFullScreen", config.secondPageJumpFullScreen);
            config.dragUpWhenHalState = o.optBoolean("dragUpWhenHalState", config.dragUpWhenHalState);
            config.dragDownWhenHalfState = o.optBoolean("dragDownWhenHalfState", config.dragDownWhenHalfState);
            config.closeOnTouchOutside = o.optBoolean("closeOnTouchOutside", config.closeOnTouchOutside);
            config.outsideColor = o.optInt("outsideColor", config.outsideColor);
            return config;
        } catch (JSONException e) {
            return null;
        }
    }
}
