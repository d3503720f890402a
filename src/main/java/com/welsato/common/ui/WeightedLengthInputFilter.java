package com.welsato.common.ui;

import android.text.InputFilter;
import android.text.Spanned;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.welsato.parent.module.commonui.toast.HToast;

/**
 * Caps text by weighted length rather than by char count.
 */
public class WeightedLengthInputFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int maxLength;
    private int maxLengthToastId = 0;

    public WeightedLengthInputFilter(int i) {
        this.maxLength = i;
    }

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        char c;
        boolean z = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{charSequence, Integer.valueOf(i), Integer.valueOf(i2), spanned, Integer.valueOf(i3), Integer.valueOf(i4)}, this, changeQuickRedirect, false, 2736);
        // When the proxy reports support, its result replaces this filter's output.
        if (proxy.isSupported) {
            return (CharSequence) proxy.result;
        }
        CharSequence charSequence2 = charSequence;
        // Trims the inserted text from its end until it fits. The current text counts,
        // excluding any range this edit replaces. If that text alone exceeds maxLength, nothing is
        // inserted. Example: with maxLength 10, existing "abcd" (4) and an insert of three
        // non-Latin-1 chars plus "x" (7), the x is dropped.
        int keptLength = weightedLength(spanned.toString()) - weightedLength(spanned.subSequence(i3, i4).toString());
        while (charSequence2.length() > 0 && weightedLength(charSequence2.toString()) + keptLength > this.maxLength) {
            charSequence2 = charSequence2.subSequence(0, charSequence2.length() - 1);
            z = true;
        }
        // A toast id of 0 means no toast is shown.
        if (this.maxLengthToastId != 0 && z) {
            HToast.INSTANCE.show(this.maxLengthToastId);
        }
        // Drop a dangling high surrogate left over from truncation
        return (charSequence2.length() <= 0 || !((c = charSequence2.charAt(charSequence2.length() + (-1))) == 55356 || c == 55357)) ? charSequence2 : charSequence2.subSequence(0, charSequence2.length() - 1);
    }

    // Characters outside Latin-1 (and NUL) count as two
    private int weightedLength(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2737);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        if (str == null) {
            return 0;
        }
        int i = 0;
        // This counts UTF-16 units, so a surrogate pair weighs 4.
        for (int i2 = 0; i2 < str.length(); i2++) {
            char charAt2 = str.charAt(i2);
            if (charAt2 < 256 && charAt2 > 0) {
                i++;
            } else {
                i = i + 1 + 1;
            }
        }
        return i;
    }
}
