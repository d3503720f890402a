package com.tt.miniapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * The mini-app's switch: a user's toggle first asks the toggle interceptor, which may refuse it
 * (for example when there is no network); setChecked from code is never intercepted.
 */
public class AppbrandSwitch extends SwitchCompat {
    public interface ToggleInterceptor {
        /**
         * True keeps the switch as it is.
         */
        boolean intercept();
    }

    private ToggleInterceptor toggleInterceptor;

    public AppbrandSwitch(Context context) {
        super(context);
    }

    public AppbrandSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setToggleInterceptor(ToggleInterceptor toggleInterceptor) {
        this.toggleInterceptor = toggleInterceptor;
    }

    @Override
    public void toggle() {
        if (toggleInterceptor != null && toggleInterceptor.intercept()) {
            return;
        }
        super.toggle();
    }
}
