package com.bytedance.bdp.appbase.base.language;

/**
 * A screen that redraws its texts when the app's language changes.
 */
public interface LanguageChangeListener {
    void onLanguageChange();
}
