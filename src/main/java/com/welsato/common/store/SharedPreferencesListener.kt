package com.welsato.common.store

/**
 * Callback interface for detecting SharePreferences change.
 */
interface SharedPreferencesListener {

    /**
     * Called when the value of the specified key in SharedPreferences changed.
     *
     * @param sharedPreferences The SharePreferences that has changed.
     * @param key The key that has changed.
     */
    fun onKeyChanged(sharedPreferences: HSharedPreferences?, key: String?)
}
