/*
 * Opens the named SharedPreferences file that backs each EhSharedPreferenceStore.
 */
package com.bytedance.sharedpreference

import android.content.Context
import android.content.SharedPreferences

interface SharedPreferencesProvider {
   fun openPreferences(context: Context, name: String): SharedPreferences
}
