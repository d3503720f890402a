/*
 * Gives the settings library a KevaSharedPreference built from name and mode, and ignores the
 * context and isMultiProcess arguments.
 */
package com.welsato.common.settings

import android.content.Context
import android.content.SharedPreferences

import com.bytedance.news.common.settings.api.e
import com.welsato.common.store.KevaSharedPreference

class SharedPreferencesServiceImpl : e {
	override fun a(
		context: Context?,
		name: String,
		mode: Int,
		isMultiProcess: Boolean
	): SharedPreferences {
		return KevaSharedPreference(name, mode)
	}
}
