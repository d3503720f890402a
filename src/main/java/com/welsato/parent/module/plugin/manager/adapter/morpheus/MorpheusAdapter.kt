/*
 * Connects the Mira plugin framework and the Morpheus download manager to the app's
 * PluginDownloader interface. As Morpheus's IMorpheusAdapter, this class supplies the application,
 * host version, build info and the plugin-config request. As a MorpheusStateListener, it matches
 * per-package states to Plugin constants and forwards them to a single PluginDownloadListener.
 * Download requests pass the plugin's package name to MiraMorpheusHelper and then notify the
 * listener. initMira, startMira and initMorpheus each run their work through MainThreadRunner, and
 * nothing here enforces an order among them.
 */
package com.welsato.parent.module.plugin.manager.adapter.morpheus

import android.app.Application
import android.text.TextUtils
import com.bytedance.mira.Mira
import com.bytedance.mira.d_2
import com.bytedance.morpheus.IMorpheusAdapter
import com.bytedance.morpheus.Morpheus
import com.bytedance.morpheus.core.MorpheusState
import com.bytedance.morpheus.core.MorpheusStateListener
import com.bytedance.morpheus.mira.MiraMorpheusHelper
import com.bytedance.morpheus.mira.state.PluginFetchListener
import com.bytedance.rpc.e
import com.welsato.common.base.ChannelUtil
import com.welsato.common.base.NCAppContext
import com.welsato.common.base.log.HLogger
import com.welsato.common.thread.ExecutorHooker
import com.welsato.parent.module.plugin.manager.MainThreadRunner
import com.welsato.parent.module.plugin.manager.api.model.Plugin
import com.welsato.parent.module.plugin.manager.config.packageName
import com.ss.android.common.applog.TeaAgent

class MorpheusAdapter(private val application: Application) :
  IMorpheusAdapter, MorpheusStateListener, PluginDownloader {

  /**
   * Holds at most one listener, replaced on each setListener call; until one is set, every event
   * is dropped by the safe calls.
   */
  private var listener: PluginDownloadListener? = null

  override fun setListener(listener: PluginDownloadListener) {
    this.listener = listener
  }

  override fun isPluginInstalled(plugin: Plugin): Boolean {
    return Mira.isPluginInstalled(plugin.packageName)
  }

  override fun downloadAutomaticPlugins() {
    HLogger.tag("plugin-manager").d("MiraMorpheusAdapter.downloadAutomaticPlugins()")
    MiraMorpheusHelper.asyncFetchPlugins()
  }

  override fun downloadSelfControlledPlugin(plugin: Plugin) {
    HLogger.tag("plugin-manager")
      .d("MiraMorpheusAdapter.downloadSelfControlledPlugin()  plugin = [$plugin]")
    MiraMorpheusHelper.downloadAndInstall(plugin.packageName)
    // The listener hears of the request as soon as it is handed to the helper, not when a download
    // actually starts.
    listener?.onDownloadRequested(plugin)
  }

  override fun downloadAndInstallImmediately(plugin: Plugin) {
    HLogger.tag("plugin-manager")
      .d("MiraMorpheusAdapter.downloadAndInstallImmediately()  plugin = [$plugin]")
    MiraMorpheusHelper.downloadAndInstallImmediately(plugin.packageName)
    listener?.onDownloadRequested(plugin)
  }

  override fun resumeDownloads() {
    MiraMorpheusHelper.resumeDownloadTasksPausedByDownloadImmediately(application)
  }

  /**
   * If the config was already requested, block runs at once on the caller's thread. Otherwise it
   * runs on the first fetch success, once per call, because the callback unregisters itself.
   */
  override fun whenPluginsReady(block: () -> Any) {
    if (MiraMorpheusHelper.alreadyRequestPluginConfig()) {
      block()
    } else {
      MiraMorpheusHelper.addPluginFetchListener(PluginFetchCallback(block))
    }
  }

  /**
   * 配置 Mira
   */
  fun initMira() {
    MainThreadRunner.runOnMainThread {
      HLogger.tag("plugin-manager").d("MiraMorpheusAdapter.initMira()")
      // The pattern accepts letters, digits, underscores, dots and '|' followed by ":miniapp" and
      // digits, for example "com.app:miniapp2".
      val config = d_2.a_2()
        .a(NCAppContext.getInstance().isDebug)
        .a("[\\w|.]*:miniapp\\d+")
        .a()
      Mira.init(application, config)
      ExecutorHooker.hookMira(com.bytedance.mira.plugin.c_2.a())
    }
  }

  fun startMira() {
    MainThreadRunner.runOnMainThread {
      HLogger.tag("plugin-manager").d("MiraMorpheusAdapter.startMira()")
      Mira.start()
    }
  }

  fun initMorpheus() {
    MainThreadRunner.runOnMainThread {
      HLogger.tag("plugin-manager").d("MiraMorpheusAdapter.initMorpheus()")
      // Registers this object both as the adapter and as a state listener, which is how
      // onStateChanged receives download states.
      Morpheus.init(this)
      Morpheus.addStateListener(this)
      MiraMorpheusHelper.setDownloadMode(MiraMorpheusHelper.DownloadType.QUEUE)
    }
  }

  override fun getApplication(): Application = application

  override fun getUpdateVersionCode(): Int {
    return NCAppContext.getInstance().updateVersionCode
  }

  @Throws(Exception::class)
  override fun executePluginRequest(
    maxSize: Int,
    pluginConfigServerUrl: String,
    localPluginInfoBytes: ByteArray,
    contentType: String
  ): String? {
    HLogger.tag("plugin-manager").d("MiraMorpheusAdapter.executePluginRequest()")
    // 没有设备 id 时不请求插件配置
    if (!TextUtils.isEmpty(TeaAgent.getServerDeviceId())) {
      return try {
        // The local plugin info is sent as the body with the given content type and the reply is
        // read as a String; any Exception here is logged and turned into null.
        com.bytedance.rpc.b.a_2.b(
          pluginConfigServerUrl,
          e().a(localPluginInfoBytes, contentType).a(),
          String::class.java
        )
      } catch (e1: Exception) {
        HLogger.tag("plugin-manager").e("MiraMorpheusAdapter.executePluginRequest() failed")
        HLogger.tag("plugin-manager").e(e1)
        null
      }
    }
    HLogger.tag("plugin-manager").e("MiraMorpheusAdapter.executePluginRequest() did is empty")
    return null
  }

  override fun getReleaseBuild(): String? {
    return ChannelUtil.getBuildInfo(application)
  }

  override fun onStateChanged(
    state: MorpheusState
  ) {
    val plugin = findPlugin(state)
    if (plugin != null) {
      // Only statuses 2, 5 and 6 reach the listener; every other status is ignored.
      when (state.status) {
        2 -> {
          val bytesDownloaded = state.bytesDownloaded
          val totalBytesToDownload = state.totalBytesToDownload
          // 下载进度（百分比）
          val progress = bytesDownloaded.toFloat() * 100 /
            (if (totalBytesToDownload <= 0L) 1L else totalBytesToDownload)
          listener?.onDownloadProgress(plugin, progress)
        }
        5 -> listener?.onInstalled(plugin)
        6 -> listener?.onFailed(plugin)
      }
    } else {
      HLogger.tag("plugin-manager").e("MiraMorpheusAdapter.onStateChanged() unknown plugin")
      HLogger.tag("plugin-manager")
        .e("MiraMorpheusAdapter.onStateChanged() packageName = " + state.packageName)
    }
  }

  /**
   * Scans every Plugin in order; the first one with a matching packageName wins, and a null result
   * sends onStateChanged to its error logs.
   */
  private fun findPlugin(state: MorpheusState): Plugin? {
    return Plugin.values().firstOrNull { it.packageName == state.packageName }
  }

  companion object
}

/**
 * Removes itself before running block, so the block runs at most once and the callback stays
 * unregistered even if block throws.
 */
private class PluginFetchCallback(private val block: () -> Any) : PluginFetchListener {

  override fun onPluginFetchSuccess() {
    MiraMorpheusHelper.removePluginFetchListener(this)
    block()
  }
}
