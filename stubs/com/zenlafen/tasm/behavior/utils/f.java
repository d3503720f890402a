// Stand-in for the Lynx engine's text helper (com.zenlafen.tasm.behavior.utils, not rebuilt): a raw
// text that is marked as escaped, with its HTML character references resolved.
package com.zenlafen.tasm.behavior.utils;

import android.text.Html;

public final class f {
    private f() {
    }

    public static String a(String text) {
        return text == null ? null : Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY).toString();
    }
}
