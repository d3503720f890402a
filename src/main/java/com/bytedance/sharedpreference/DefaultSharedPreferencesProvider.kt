/*
 * The default opener the plugin uses, handing each preference name to SharedPreferencesFactory in
 * private mode.
 */
package com.bytedance.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import com.welsato.parent.module.basebiz.store.sp.SharedPreferencesFactory

class DefaultSharedPreferencesProvider : SharedPreferencesProvider {
    override fun openPreferences(context: Context, name: String): SharedPreferences {
        // The file is readable only by this app.
        return SharedPreferencesFactory.getSharedPreferences(context, name, Context.MODE_PRIVATE)
    }
}
