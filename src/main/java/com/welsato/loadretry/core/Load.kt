/*
 * Keeps one process-wide set of load-state views and hands it to a new LoadStatusController for
 * each target view. A LoadBuilder gathers LoadStatus objects keyed by their class and maps each
 * LoadStatusType to one of those classes. build() installs that builder in the lazily created
 * singleton, and load() then passes the installed builder's two maps into each new controller.
 * Call newBuilder(), then the setters, then build() before load(); until then the singleton holds
 * an empty builder, so controllers get empty maps. Every method except the map getters,
 * builder(...) and getLoad first asks PatchProxy.proxy and returns its result when isSupported.
 */
package com.welsato.loadretry.core

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.loadretry.listener.OnReloadListener

/**
 * 单例入口：保存全局 LoadBuilder 配置，并为目标 View 创建 ILoad
 */
class Load private constructor() {

    /**
     * Replaced wholesale by build(); before any build() it is an empty builder.
     */
    private var builder: LoadBuilder = LoadBuilder()

    class LoadBuilder {
        // Holds one instance per LoadStatus class, so a second status of the same class overwrites
        // the first. Example: loading(a1) then empty(a2), both of class A, leaves statusMap[A] =
        // a2 with LOADING and EMPTY both pointing at A, so both types resolve to a2.
        private val statusMap = HashMap<Class<out LoadStatus>, LoadStatus>()
        private val statusTypeMap = HashMap<LoadStatusType, Class<out LoadStatus>>()

        // Returns the map object itself, and load() hands this same object to the controller.
        fun getStatusMap(): HashMap<Class<out LoadStatus>, LoadStatus> {
            return statusMap
        }

        fun getStatusTypeMap(): HashMap<LoadStatusType, Class<out LoadStatus>> {
            return statusTypeMap
        }
        fun loading(loadingStatus: LoadStatus): LoadBuilder {
            PatchProxy.proxy(arrayOf(loadingStatus), this, changeQuickRedirect, false, 7717).let {
                if (it.isSupported) {
                    return it.result as LoadBuilder
                }
            }
            // Calling loading() again repoints the LOADING entry, but the earlier status stays in
            // statusMap under its own class.
            statusMap.put(loadingStatus.javaClass, loadingStatus)
            statusTypeMap.put(LoadStatusType.LOADING, loadingStatus.javaClass)
            return this
        }

        fun empty(emptyStatus: LoadStatus): LoadBuilder {
            PatchProxy.proxy(arrayOf(emptyStatus), this, changeQuickRedirect, false, 7718).let {
                if (it.isSupported) {
                    return it.result as LoadBuilder
                }
            }
            statusMap.put(emptyStatus.javaClass, emptyStatus)
            statusTypeMap.put(LoadStatusType.EMPTY, emptyStatus.javaClass)
            return this
        }

        fun error(errorStatus: LoadStatus): LoadBuilder {
            PatchProxy.proxy(arrayOf(errorStatus), this, changeQuickRedirect, false, 7716).let {
                if (it.isSupported) {
                    return it.result as LoadBuilder
                }
            }
            statusMap.put(errorStatus.javaClass, errorStatus)
            statusTypeMap.put(LoadStatusType.ERROR, errorStatus.javaClass)
            return this
        }

        fun netError(netErrorStatus: LoadStatus): LoadBuilder {
            PatchProxy.proxy(arrayOf(netErrorStatus), this, changeQuickRedirect, false, 7715).let {
                if (it.isSupported) {
                    return it.result as LoadBuilder
                }
            }
            statusMap.put(netErrorStatus.javaClass, netErrorStatus)
            statusTypeMap.put(LoadStatusType.NET_ERROR, netErrorStatus.javaClass)
            return this
        }

        fun build() {
            if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7714).isSupported) {
                return
            }
            // Installs this builder as the singleton's configuration, replacing any earlier one;
            // every later load() call uses this builder's maps.
            getInstance().builder(this)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    private object InstanceHolder {
        /**
         * Kotlin creates this object, and with it the single Load, on the first access to
         * InstanceHolder, which is the first getInstance call.
         */
        private val load = Load()

        fun getLoad(): Load {
            return load
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private fun getInstance(): Load {
            PatchProxy.proxy(arrayOf<Any?>(), this,
                changeQuickRedirect, false, 7720
            ).let {
                if (it.isSupported) {
                    return it.result as Load
                }
            }
            return InstanceHolder.getLoad()
        }

        fun load(targetView: View, listener: OnReloadListener): ILoad {
            PatchProxy.proxy(arrayOf(targetView, listener), this, changeQuickRedirect, false, 7722).let {
                if (it.isSupported) {
                    return it.result as ILoad
                }
            }
            return getInstance().load(targetView, listener)
        }

        fun newBuilder(): LoadBuilder {
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 7721).let {
                if (it.isSupported) {
                    return it.result as LoadBuilder
                }
            }
            // A fresh builder has no effect on load() until build() is called on it.
            return LoadBuilder()
        }
    }

    private fun builder(builder: LoadBuilder) {
        this.builder = builder
    }

    private fun load(targetView: View, listener: OnReloadListener): ILoad {
        PatchProxy.proxy(arrayOf(targetView, listener), this, changeQuickRedirect, false, 7725).let {
            if (it.isSupported) {
                return it.result as ILoad
            }
        }
        // The maps of whichever builder is installed at call time are passed on.
        return LoadStatusController(targetView, listener, builder.getStatusTypeMap(), builder.getStatusMap())
    }
}
