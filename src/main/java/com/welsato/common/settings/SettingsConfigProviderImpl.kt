/*
 * Supplies the settings library with its configuration. getConfig builds a new SettingsConfig on
 * each call, passing in this package's request service, storage factory and SharedPreferences
 * service, turning reflection off, and taking the main-process flag from f.a. getLazyConfig builds
 * the lazy config from the app's update version code as a string, so the library is given that
 * value as text.
 */
package com.welsato.common.settings

import com.bytedance.news.common.settings.SettingsConfig
import com.bytedance.news.common.settings.SettingsConfigProvider
import com.bytedance.news.common.settings.b_2
import com.bytedance.news.common.settings.internal.f
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger

class SettingsConfigProviderImpl : SettingsConfigProvider {

	private val TAG = "settings"

	override fun getConfig(): SettingsConfig {
		HLogger.tag(TAG).d{"SettingsConfigProviderImpl getConfig "}

		val mainProcess = f.a(NCAppContext.getAppContext())

		return SettingsConfig.Builder()
			.context(NCAppContext.getAppContext())
			.requestService(SettingsRequestServiceImpl())
			.storageFactory(SettingsStorageFactory())
			.sharePreferencesService(SharedPreferencesServiceImpl())
			.isMainProcess(mainProcess)
			.useReflect(false)
			.build()
	}

	override fun getLazyConfig(): b_2 {
		val updateVersionCode = NCAppContext.getInstance().updateVersionCode.toString()
		HLogger.tag(TAG).d{"SettingsConfigProviderImpl getLazyConfig updateVersionCode:$updateVersionCode"}
		return b_2.a_2()
			.a(updateVersionCode)
			.a()
	}
}
