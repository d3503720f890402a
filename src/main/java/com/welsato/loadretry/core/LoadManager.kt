/*
 * Keeps one shared LoadManager whose Builder records which LoadStatus object and class serve each
 * built-in LoadStatusType. Setup flows as follows: newBuilder() gives an empty Builder, the
 * set*Status calls fill its two maps, and apply() installs it as the shared manager's builder.
 * load() then builds a LoadStatusController from the target view, the listener and the maps of the
 * builder current at that moment, so apply must come first to take effect. Every method first
 * calls PatchProxy.proxy and, when isSupported is true, returns its result or returns early.
 */
package com.welsato.loadretry.core

import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.loadretry.listener.ReloadListener

class LoadManager private constructor() {
    /**
     * Starts as an empty Builder, so load before any apply passes empty maps.
     */
    private var builder: Builder = Builder()

    private fun createLoad(view: View, listener: ReloadListener): ILoad {
        val redirect = PatchProxy.proxy(arrayOf<Any>(view, listener), this, changeQuickRedirect, false, 9334)
        return if (redirect.isSupported) {
            redirect.result as ILoad
        } else LoadStatusController(
                view, listener, builder.typeMap, builder.statusMap)
    }

    /**
     * The instance is created on first access of InstanceHolder and shared by every later load.
     */
    private object InstanceHolder {
        val instance = LoadManager()
    }

    private fun setBuilder(builder: Builder) {
        this.builder = builder
    }

    class Builder {
        /**
         * statusMap keys each status by its runtime class; typeMap maps a built-in type to that
         * class. For example, setErrorStatus(x) with x of class E stores statusMap[E] = x and
         * typeMap[ERROR] = E.
         */
        val statusMap: HashMap<Class<out LoadStatus>, LoadStatus> = HashMap()

        val typeMap: HashMap<LoadStatusType, Class<out LoadStatus>> = HashMap()

        /**
         * Calling a setter again for the same type replaces its typeMap entry, but the earlier
         * class's statusMap entry remains. Using one class for two types keeps only the latest
         * instance in statusMap.
         */
        fun setLoadingStatus(loadingStatus: LoadStatus): Builder {
            val redirect = PatchProxy.proxy(arrayOf<Any>(loadingStatus), this, changeQuickRedirect, false, 9326)
            if (redirect.isSupported) {
                return redirect.result as Builder
            }
            statusMap[loadingStatus.javaClass] = loadingStatus
            typeMap[LoadStatusType.LOADING] = loadingStatus.javaClass
            return this
        }

        fun setEmptyStatus(emptyStatus: LoadStatus): Builder {
            val redirect = PatchProxy.proxy(arrayOf<Any>(emptyStatus), this, changeQuickRedirect, false, 9327)
            if (redirect.isSupported) {
                return redirect.result as Builder
            }
            statusMap[emptyStatus.javaClass] = emptyStatus
            typeMap[LoadStatusType.EMPTY] = emptyStatus.javaClass
            return this
        }

        fun setErrorStatus(errorStatus: LoadStatus): Builder {
            val redirect = PatchProxy.proxy(arrayOf<Any>(errorStatus), this, changeQuickRedirect, false, 9325)
            if (redirect.isSupported) {
                return redirect.result as Builder
            }
            statusMap[errorStatus.javaClass] = errorStatus
            typeMap[LoadStatusType.ERROR] = errorStatus.javaClass
            return this
        }

        fun setNetErrorStatus(netErrorStatus: LoadStatus): Builder {
            val redirect = PatchProxy.proxy(arrayOf<Any>(netErrorStatus), this, changeQuickRedirect, false, 9324)
            if (redirect.isSupported) {
                return redirect.result as Builder
            }
            statusMap[netErrorStatus.javaClass] = netErrorStatus
            typeMap[LoadStatusType.NET_ERROR] = netErrorStatus.javaClass
            return this
        }

        /**
         * Replaces the shared manager's whole builder. Settings from a previously applied builder
         * are not merged in.
         */
        fun apply() {
            if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9323).isSupported) {
                return
            }
            applyBuilder(getManager(LoadManager), this)
        }
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private val defaultManager: LoadManager
            get() {
                val redirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9329)
                return if (redirect.isSupported) {
                    redirect.result as LoadManager
                } else InstanceHolder.instance
            }

        private fun createLoad(manager: LoadManager, view: View, listener: ReloadListener): ILoad {
            val redirect = PatchProxy.proxy(arrayOf<Any>(manager, view, listener), null, changeQuickRedirect, true, 9333)
            return if (redirect.isSupported) {
                redirect.result as ILoad
            } else manager.createLoad(view, listener)
        }

        private fun applyBuilder(manager: LoadManager, builder: Builder) {
            if (PatchProxy.proxy(arrayOf<Any>(manager, builder), null, changeQuickRedirect, true, 9332).isSupported) {
                return
            }
            manager.setBuilder(builder)
        }

        private fun getManager(companion: LoadManager.Companion): LoadManager {
            val redirect = PatchProxy.proxy(arrayOf<Any>(companion), null, changeQuickRedirect, true, 9328)
            return if (redirect.isSupported) {
                redirect.result as LoadManager
            } else companion.defaultManager
        }

        /**
         * Always a new, empty Builder; the current settings are not copied.
         */
        fun newBuilder(): Builder {
            val redirect = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 9330)
            return if (redirect.isSupported) {
                redirect.result as Builder
            } else Builder()
        }

        /**
         * Each call creates a new ILoad for targetView using the shared manager.
         */
        fun load(targetView: View, listener: ReloadListener): ILoad {
            val redirect = PatchProxy.proxy(arrayOf<Any>(targetView, listener), this, changeQuickRedirect, false, 9331)
            return if (redirect.isSupported) {
                redirect.result as ILoad
            } else createLoad(defaultManager, targetView, listener)
        }
    }
}
