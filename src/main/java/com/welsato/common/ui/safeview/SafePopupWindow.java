package com.welsato.common.ui.safeview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow that leaves a window alone once its activity is finishing or destroyed: showing
 * there does nothing, and a window token that is gone no longer throws.
 */
public class SafePopupWindow extends PopupWindow {

    public SafePopupWindow() {
        super();
    }

    public SafePopupWindow(Context context) {
        super(context);
    }

    public SafePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public SafePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (!isAlive(parent)) {
            return;
        }
        try {
            super.showAtLocation(parent, gravity, x, y);
        } catch (WindowManager.BadTokenException e) {
            // the anchor's window went away between the check and the show
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        if (!isAlive(anchor)) {
            return;
        }
        try {
            super.showAsDropDown(anchor, xoff, yoff, gravity);
        } catch (WindowManager.BadTokenException e) {
            // the anchor's window went away between the check and the show
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (IllegalArgumentException e) {
            // the window was already removed from the window manager with its activity
        }
    }

    private static boolean isAlive(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity)
                || !(((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }
}
