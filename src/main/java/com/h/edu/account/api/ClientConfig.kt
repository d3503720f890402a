package com.h.edu.account.api

import android.content.Context
import com.h.edu.account.api.common.JsonCallback
import com.h.edu.account.api.common.Logger2

/**
 * SDK 配置类
 *
 * @property context [android.content.Context]
 * @property monitor [JsonCallback]
 * @property tracker [Logger2]
 * @property hosts 网络请求的 host 列表
 */
class ClientConfig private constructor(builder: Builder) {
    private val enabled: Boolean
    private val context: Context
    private val monitor: JsonCallback
    private val tracker: Logger2?
    private var hosts: List<String> = emptyList()

    /**
     * Builder fields context, hosts and monitor are lateinit, so build() without setContext,
     * setHosts or setMonitor throws UninitializedPropertyAccessException here.
     */
    init {
        enabled = builder.isEnabled()
        context = builder.getContext()
        monitor = builder.getMonitor()
        tracker = builder.getTracker()
        // Always replaces the emptyList default, so hosts is exactly what the builder holds.
        hosts = builder.getHosts()
    }

    /**
     * 获取上下文
     *
     * @return [android.content.Context]
     */
    fun getContext() = context

    /**
     * 获取设置的 监听器入口 [JsonCallback]
     *
     * @return [JsonCallback]
     */
    fun getMonitor(): JsonCallback {
        return monitor
    }

    /**
     * 获取 [Logger2] 入口
     *
     * @return [Logger2]
     */
    fun getTracker(): Logger2? {
        return tracker
    }

    /**
     * 获取设置的 网络请求的环境 Host Url
     */
    fun getHosts(): List<String> {
        return hosts
    }

    /**
     * [ClientConfig] 的 Builder
     */
    class Builder {
        fun isEnabled() = enabled

        fun getContext() = context

        fun getHosts() = hosts

        fun getMonitor() = monitor

        fun getTracker() = tracker

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        fun setContext(context: Context): Builder {
            // Keeps the application context, so a config built from an Activity does not hold that
            // Activity.
            this.context = context.applicationContext
            return this
        }

        fun setHosts(hosts: List<String>): Builder {
            // The list is stored as passed, not copied.
            this.hosts = hosts
            return this
        }

        fun setMonitor(monitor: JsonCallback): Builder {
            this.monitor = monitor
            return this
        }

        /**
         * 设置 Logger 2
         *
         * @param tracker [Logger2]
         * @return Builder 方便链式编程 ~
         */
        fun setTracker(tracker: Logger2?): Builder {
            this.tracker = tracker
            return this
        }

        /**
         * 创建 ClientConfig 对象
         *
         * @return [ClientConfig]
         */
        fun build(): ClientConfig {
            return ClientConfig(this)
        }

        /**
         * The SDK is off unless setEnabled(true) is called; tracker is the only optional field.
         */
        private var enabled = false
        private lateinit var context: Context
        private lateinit var hosts: List<String>
        private lateinit var monitor: JsonCallback
        private var tracker: Logger2? = null
    }
}
