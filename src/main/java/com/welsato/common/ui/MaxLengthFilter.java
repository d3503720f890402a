package com.welsato.common.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.welsato.parent.module.commonui.toast.HToast;

/**
 * Caps text at a number of chars, as {@link InputFilter.LengthFilter} does, and shows a tip when
 * an edit is cut short.
 */
public class MaxLengthFilter extends InputFilter.LengthFilter {
    private int overflowTipId = 0;

    public MaxLengthFilter(int max) {
        super(max);
    }

    /** The string shown when an edit does not fit; 0 shows none. */
    public MaxLengthFilter withOverflowTip(int tipId) {
        this.overflowTipId = tipId;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence result = super.filter(source, start, end, dest, dstart, dend);
        // null keeps the edit as it is; anything else is the part of it that fits
        if (result != null && overflowTipId != 0) {
            HToast.INSTANCE.show(overflowTipId);
        }
        return result;
    }
}
