package com.tt.miniapp.component.game;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The layer over a game's render view that holds its buttons, each placed by its left and top.
 */
public class ButtonContainer extends FrameLayout {

    public ButtonContainer(Context context) {
        super(context);
    }

    public static class ButtonLayoutParams extends FrameLayout.LayoutParams {
        public ButtonLayoutParams(int width, int height, int left, int top) {
            super(width, height);
            leftMargin = left;
            topMargin = top;
        }
    }
}
