/*
 * Supplies a Long flag; nonzero makes PreferenceChangeNotifier strip key suffixes.
 */
package com.cyrerio.photosearchbiz.core.store

interface KeySuffixToggle {
    fun getFlag(): Long
}
