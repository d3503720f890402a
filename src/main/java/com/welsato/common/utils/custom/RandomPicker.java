/*
 * Picks one element of a string array at random with Math.random(); a PatchProxy result marked
 * isSupported is returned instead when present.
 */
package com.welsato.common.utils.custom;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RandomPicker {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String pickRandom(String[] left) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{left}, null, changeQuickRedirect, true, 3347);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Math.random() is in [0, 1), so index lies in 0..length-1; an empty array still throws,
        // which is why optString checks the length first.
        int index = (int) (Math.random() * left.length);
        return left[index];
    }
}
