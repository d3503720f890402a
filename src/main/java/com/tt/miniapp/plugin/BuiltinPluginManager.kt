package com.tt.miniapp.plugin

import com.bytedance.bdp.appbase.BdpBaseApp
import com.tt.miniapphost.AppBrandLogger

/**
 * The plug-in packages that ship in the app's assets: builtin_plugins/<plugin id>/<md5>.pkg.
 */
object BuiltinPluginManager {
    private const val ASSET_DIR = "builtin_plugins"

    class BuiltinPluginInfo(val id: String, val md5: String, val assetPath: String)

    /** Null when the assets hold no package for the plug-in. */
    @JvmStatic
    fun findBuiltinPlugin(id: String): BuiltinPluginInfo? {
        val dir = "$ASSET_DIR/$id"
        val names = try {
            BdpBaseApp.getApplication().assets.list(dir)
        } catch (e: Exception) {
            AppBrandLogger.e("BuiltinPluginManager", "findBuiltinPlugin", id, e)
            null
        } ?: return null
        val name = names.firstOrNull { it.endsWith(".pkg") } ?: return null
        return BuiltinPluginInfo(id, name.removeSuffix(".pkg"), "$dir/$name")
    }
}
