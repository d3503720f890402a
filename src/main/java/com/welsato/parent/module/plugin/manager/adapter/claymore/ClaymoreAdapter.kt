/*
 * Registers a lazy service loader for every Plugin with ClaymoreServiceLoader under the plugin's
 * api class, and builds the service on demand by calling the no-arg constructor of the plugin's
 * impl class through reflection. Each creation attempt is reported. A success sends a
 * "plugin_service_load" APM event with the Mira plugin version, host update version code and
 * lifecycle state. A failure first raises ensureNotReachHere with the current activity and its
 * class loader, then sends the same event with load_result "fail". When Mira has no record for the
 * package, ensureNotReachHere is raised instead of the event.
 */
package com.welsato.parent.module.plugin.manager.adapter.claymore

import com.bytedance.apm.ApmAgent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.mira.Mira
import com.bytedance.services.apm.api.EnsureManager
import com.welsato.common.base.AppInfos
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.lifecycle.ActivityManager
import com.welsato.common.base.log.HLogger
import com.welsato.common.service.PluginService
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.config.apiClass
import com.welsato.parent.module.plugin.manager.config.implClassName
import com.welsato.parent.module.plugin.manager.config.packageName
import org.json.JSONObject

class ClaymoreAdapter {

  /**
   * Each loader keeps a reference back to this adapter so it can call the private report methods,
   * which Kotlin allows from a nested class.
   */
  fun registerLoaders() {
    for (it in Plugin.values()) {
      ClaymoreServiceLoader.registerLoader(it.apiClass, ClaymoreLoader(it, this))
    }
  }

  private fun reportLoadSuccess(plugin: Plugin) {
    // A null here means Mira has no plugin for this package, so there is no version or lifecycle
    // to send. The else branch records the current activity and its class loader instead, writing
    // "is null" for whichever is missing.
    val mP = Mira.getPlugin(plugin.packageName)
    if (mP != null) {
      val jsonObject = JSONObject()
      // 插件名称，包名
      jsonObject.put("plugin_name", plugin.packageName)
      // 服务对应的插件版本号
      jsonObject.put("version", mP.mVersionCode)
      // 当前主包的版本号
      jsonObject.put(
        "host_version",
        AppInfos.getUpdateVersionCode(NCAppContext.getAppContext())
      )
      // 服务状态
      jsonObject.put("plugin_status", mP.mLifeCycle)
      // 服务是否加载成功
      jsonObject.put("load_result", "success")
      // The package name is sent again in this second object; the third object passed to
      // monitorEvent is empty.
      val jsonObject2 = JSONObject()
      jsonObject2.put("plugin_name", plugin.packageName)
      ApmAgent.monitorEvent("plugin_service_load", jsonObject, jsonObject2, JSONObject())
    } else {
      val map: MutableMap<String, String> = mutableMapOf()
      ActivityManager.getInstance().currentActivity.also {
        map["activity"] = it?.run { this.toString() } ?: "is null"
        map["classLoader"] = it?.classLoader?.run { this.toString() } ?: "is null"
      }
      EnsureManager.ensureNotReachHere("mira plugin $plugin is null", map)
    }
  }

  private fun reportLoadFailure(plugin: Plugin) {
    // Built once and reused by the null-plugin branch below, so a failure whose Mira record is
    // also missing raises two reports carrying the same activity snapshot.
    val map: MutableMap<String, String> = mutableMapOf()
    ActivityManager.getInstance().currentActivity.also {
      map["activity"] = it?.run { this.toString() } ?: "is null"
      map["classLoader"] = it?.classLoader?.run { this.toString() } ?: "is null"
    }
    EnsureManager.ensureNotReachHere("load plugin $plugin fail", map)
    val mP = Mira.getPlugin(plugin.packageName)
    if (mP != null) {
      val jsonObject = JSONObject()
      // 服务对应的插件版本号
      jsonObject.put("version", mP.mVersionCode)
      // 当前主包的版本号
      jsonObject.put(
        "host_version",
        AppInfos.getUpdateVersionCode(NCAppContext.getAppContext())
      )
      // 服务状态
      jsonObject.put("plugin_status", mP.mLifeCycle)
      // 服务是否加载成功
      jsonObject.put("load_result", "fail")
      // Unlike the success event, the first object here has no plugin_name, so the package name
      // travels only in this second object.
      val jsonObject2 = JSONObject()
      jsonObject2.put("plugin_name", plugin.packageName)
      ApmAgent.monitorEvent("plugin_service_load", jsonObject, jsonObject2, JSONObject())
    } else {
      EnsureManager.ensureNotReachHere("mira plugin $plugin is null", map)
    }
  }

  class ClaymoreLoader(private val plugin: Plugin, private val adapter: ClaymoreAdapter) :
    ClaymoreServiceLoader.a_2<PluginService>() {

    // 反射创建真正的service
    override fun a(): PluginService {
      return createService()
    }

    override fun b(): Any {
      return plugin.apiClass
    }

    /**
     * Success is reported before the instance is returned. Any Exception from the class lookup,
     * the constructor lookup, instantiation or the cast to PluginService goes to the catch. Errors
     * such as ExceptionInInitializerError are not Exceptions and pass through unreported.
     */
    fun createService(): PluginService {
      return try {
        (Class.forName(
          plugin.implClassName
        ).getConstructor().newInstance() as PluginService).let {
          HLogger.tag("plugin-manager")
            .d("ClaymoreAdapter.newInstance() $plugin success")
          adapter.reportLoadSuccess(plugin)
          it
        }
      } catch (e: Exception) {
        HLogger.tag("plugin-manager").e("ClaymoreAdapter.newInstance() $plugin failed")
        adapter.reportLoadFailure(plugin)
        // Every caught Exception leaves as a NoClassDefFoundError with no message, which is an
        // Error, so callers catching only Exception will not stop it.
        throw NoClassDefFoundError()
      }
    }
  }

  companion object
}
