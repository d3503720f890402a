/*
 * Adds an optional close button to a dialog: once the view exists, the ib_close view, if present
 * and allowed by the inherited close setting, gets a darkened icon, this dialog as click listener,
 * and becomes visible. Clicks go to the parent handler first; a close-button click then dismisses
 * the dialog allowing state loss.
 */
package com.tt.miniapp.game.health.ui.dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.welsato.android.h.parent.R;
import com.tt.miniapp.game.health.ui.AbsDialog;

public class AbsCloseBtnDialog extends AbsDialog {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageButton ibClose = view.findViewById(R.id.ib_close);
        // bit 4 of the close setting enables the close button
        if (ibClose == null || (mCloseSetting & 4) == 0) {
            return;
        }

        ibClose.setImageDrawable(buildCloseDrawable(view.getContext()));
        ibClose.setOnClickListener(this);
        ibClose.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the same icon twice so each state has its own drawable, then multiplies it by
     * translucent black: light darkening (alpha 0x33) at rest, stronger (0x66) when pressed; an
     * icon that fails to load leaves its state out.
     */
    protected Drawable buildCloseDrawable(Context context) {
        StateListDrawable stateDrawable = new StateListDrawable();
        Drawable stateDrawableA = context.getDrawable(R.drawable.microapp_m_more_game_close);
        if (stateDrawableA != null) {
            stateDrawableA.setColorFilter(0x33000000, PorterDuff.Mode.MULTIPLY);
            stateDrawable.addState(new int[]{-android.R.attr.state_pressed}, stateDrawableA);
        }
        Drawable stateDrawableB = context.getDrawable(R.drawable.microapp_m_more_game_close);
        if (stateDrawableB != null) {
            stateDrawableB.setColorFilter(0x66000000, PorterDuff.Mode.MULTIPLY);
            stateDrawable.addState(new int[]{android.R.attr.state_pressed}, stateDrawableB);
        }
        return stateDrawable;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (R.id.ib_close == v.getId()) {
            dismissAllowingStateLoss();
        }
    }
}
