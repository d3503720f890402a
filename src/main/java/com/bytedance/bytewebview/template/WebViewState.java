package com.bytedance.bytewebview.template;

/**
 * Where a preloaded template web view stands: fresh, template loaded, handed to a page, or reset after use.
 */
public enum WebViewState {
    IDLE,
    LOADED,
    USING,
    RESETTED
}
