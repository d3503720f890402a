/*
 * Serves settings lookups for the home data source by passing each request to SettingsReader,
 * picking the reader method from a type name.
 */
package com.welsato.parent.module.flutter.channel.handler

import com.bytedance.news.common.settings.api.exposed.ExposedManager
import com.welsato.common.base.NCAppContext
import com.welsato.parent.module.flutter.channel.HomeDataSource
import com.welsato.parent.module.flutter.settings.SettingsReader
import org.json.JSONException

/**
 * 配置获取相关
 */
class SettingsChannelHandler(private val settingsHandler: SettingsReader) : HomeDataSource {

    @Throws(JSONException::class)
    override suspend fun getObject(
        type: String, key: String
    ): Any? {
        // "int" reads through getLong, so whole numbers come back as 64-bit values. An unknown
        // type, such as "float", returns null rather than throwing.
        return when (type) {
            "string" -> settingsHandler.getString(key)
            "int" -> settingsHandler.getLong(key)
            "double" -> settingsHandler.getDouble(key)
            "bool" -> settingsHandler.getBoolean(key)
            "list" -> settingsHandler.getList(key)
            "map" -> settingsHandler.getMap(key)
            else -> null
        }
    }

    override suspend fun getAll(): Map<String, Any?> =
        settingsHandler.getAllSettings()

    /**
     * Marks the setting as exposed through the ExposedManager that is built from the application
     * context.
     */
    override suspend fun abExposure(settingId: String) {
        (ExposedManager.getInstance(NCAppContext.getAppContext()))
            .markExposed(settingId)
    }
}
