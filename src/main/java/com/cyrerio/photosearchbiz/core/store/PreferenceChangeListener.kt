/*
 * Receives the notifier and the changed key it dispatches.
 */
package com.cyrerio.photosearchbiz.core.store

interface PreferenceChangeListener {
    fun onPreferenceChanged(prefs: PreferenceChangeNotifier, key: String)
}
