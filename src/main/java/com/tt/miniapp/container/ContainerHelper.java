package com.tt.miniapp.container;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a framework screen: shown or hidden, its colour, dark or light icons, and
 * whether the content is laid out behind it (immersive) or below it.
 */
public class ContainerHelper {
    /** The settings that the helper applies when it is set up. */
    public static class ConfigBuilder {
        boolean enabled = true;
        boolean fitsSystemWindows;
        boolean immersive;
        Integer statusBarColor;

        public ConfigBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public ConfigBuilder setFitsSystemWindows(boolean fitsSystemWindows) {
            this.fitsSystemWindows = fitsSystemWindows;
            return this;
        }

        public ConfigBuilder setImmersive(boolean immersive) {
            this.immersive = immersive;
            return this;
        }

        public ConfigBuilder setStatusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }
    }

    private final Activity mActivity;
    private final ConfigBuilder mConfig;
    private boolean mActive;

    public ContainerHelper(Activity activity, ConfigBuilder config) {
        mActivity = activity;
        mConfig = config;
        setup(config.enabled);
    }

    /** Applies the configured settings when enable is set. */
    public void setup(boolean enable) {
        if (!enable) {
            return;
        }
        setImmersive(mConfig.immersive);
        if (mConfig.statusBarColor != null) {
            mActivity.getWindow().setStatusBarColor(mConfig.statusBarColor);
        }
        if (mConfig.fitsSystemWindows) {
            ViewGroup content = mActivity.findViewById(android.R.id.content);
            View root = content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
            if (root != null) {
                root.setFitsSystemWindows(true);
            }
        }
    }

    /** An active helper sets its settings up again, for a screen that comes back to the front. */
    public void setActive(boolean active) {
        if (active && !mActive) {
            setup(mConfig.enabled);
        }
        mActive = active;
    }

    public void setStatusBarEnabled(boolean enabled) {
        Window window = mActivity.getWindow();
        if (enabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** Lays the content out behind a see-through status bar, or below the bar. */
    public void setImmersive(boolean immersive) {
        Window window = mActivity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (immersive) {
            decor.setSystemUiVisibility(flags | layout);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (mConfig.statusBarColor == null) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } else {
            decor.setSystemUiVisibility(flags & ~layout);
        }
    }

    /** Dark icons, for a light status bar. */
    public void setLightStatusBar(boolean light) {
        View decor = mActivity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Dark status-bar text and icons when dark, else light ones. */
    public void setTextColor(boolean dark) {
        setLightStatusBar(dark);
    }

    /** Light icons, for a dark status bar. */
    public void setDarkStatusBar(boolean dark) {
        setLightStatusBar(!dark);
    }
}
