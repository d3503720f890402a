/*
 * Parses a string as a decimal number and returns its int value, or the caller's default when the
 * text is null, empty or unparseable; a PatchProxy result marked isSupported is returned before
 * any of that runs.
 */
package com.welsato.common.utils;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.math.BigDecimal;

public class NumberParser {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static int parseIntOrDefault(String value, int defaultValue) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{value, new Integer(defaultValue)}, null, changeQuickRedirect, true, 3189);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (!TextUtils.isEmpty(value)) {
            try {
                // BigDecimal accepts fractions and exponents, so "12.9" gives 12 and "1e2" gives
                // 100, because intValue truncates.
                return new BigDecimal(value).intValue();
            } catch (Exception ex) {
            }
        }
        return defaultValue;
    }

}
