/*
 * Points the thread pools of several bundled libraries at the shared HExecutors pools, so their
 * work runs on the io, cpu or single executors instead of pools each library makes for itself.
 * Every method first calls PatchProxy.proxy with changeQuickRedirect and its own fixed number, and
 * returns early, or returns the proxy result, when that reports isSupported. hookAll covers pools
 * kept in static or singleton fields, reached through public setters or through reflection on
 * named fields. hookApmExecutor, hookImagePipeline and hookMira instead work on a builder or
 * plugin object handed in by the caller. Reflection failures are caught per group and only logged
 * through HExecutors.debug, so a missing field skips the rest of its own group but not the other
 * groups.
 */
package com.welsato.common.thread

import com.bytedance.apm.config.ApmStartConfig
import com.bytedance.common.utility.concurrent.TTExecutors
import com.bytedance.common.utility.concurrent.ThreadPlus
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.mira.helper.e
import com.facebook.imagepipeline.core.ExecutorSupplier
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.net.b_2
import java.util.Arrays
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

// Redirects the thread pools of bundled libraries to the shared HExecutors pools.
object ExecutorHooker {
    /**
     * Passed to every PatchProxy.proxy call in this object, and no code shown here assigns it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Order: the TTExecutor static pools first, then TTExecutors and NetThreadPoolManager, and
     * last ThreadPlus, which gets the io pool through its setter.
     */
    fun hookAll() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2632).isSupported) return
        hookTTExecutor()
        hookTTExecutors()
        ThreadPlus.setExecutorService(HExecutors.io())
    }

    /**
     * Hands the shared io pool to the APM start config builder, so it only matters if it is called
     * before that builder is built.
     */
    fun hookApmExecutor(builder: ApmStartConfig.Builder) {
        if (PatchProxy.proxy(arrayOf<Any?>(builder), this, changeQuickRedirect, false, 2627).isSupported) return
        HExecutors.debug { "hookApmExecutor to io" }
        builder.injectExecutor(HExecutors.io())
    }

    fun hookImagePipeline(builder: ImagePipelineConfig.Builder) {
        if (PatchProxy.proxy(arrayOf<Any?>(builder), this, changeQuickRedirect, false, 2630).isSupported) return
        // The supplier picks a pool for each kind of image task, and the network fetcher is built
        // around the io pool.
        builder.setExecutorSupplier(createExecutorSupplier())
            .setNetworkFetcher(b_2(HExecutors.io()))
    }

    /**
     * Runs two independent reflection groups. The plugin instance's private mInstallExecutor gets
     * io. Then the static sMiraFastExecutor gets cpu and sPluginDeletePool gets single on the
     * class of e. A failure in the first group is logged, and the second group still runs.
     */
    fun hookMira(miraPlugin: Any) {
        if (PatchProxy.proxy(arrayOf<Any?>(miraPlugin), this, changeQuickRedirect, false, 2626).isSupported) return
        HExecutors.debug { "hookMir" }
        // aClass is reused, so the catch blocks of the second try log whichever class it held at
        // the failure: the class of e once it has been reassigned.
        var aClass: Class<*> = miraPlugin.javaClass
        try {
            val installExecutorField = aClass.getDeclaredField("mInstallExecutor")
            // getDeclaredField also returns private fields, so access checks are lifted before the
            // set.
            installExecutorField.isAccessible = true
            installExecutorField[miraPlugin] = HExecutors.io()
        } catch (e: ClassNotFoundException) {
            HExecutors.debug { "hookMira:error," + aClass.name + " failed(ClassNotFoundException)" }
        } catch (e: IllegalAccessException) {
            HExecutors.debug { "hookMira:error," + aClass.name + " failed(IllegalAccessException)," + "fields=" + Arrays.toString(aClass.fields) }
        } catch (e: NoSuchFieldException) {
            HExecutors.debug { "hookMira:error," + aClass.name + " failed(NoSuchFieldException)," + "fields=" + Arrays.toString(aClass.fields) }
        }
        try {
            aClass = e::class.java
            val fastExecutorField = aClass.getDeclaredField("sMiraFastExecutor")
            fastExecutorField.isAccessible = true
            // The receiver is null because these fields are static.
            fastExecutorField[null] = HExecutors.cpu()
            val deletePoolField = aClass.getDeclaredField("sPluginDeletePool")
            deletePoolField.isAccessible = true
            deletePoolField[null] = HExecutors.single()
        } catch (e: ClassNotFoundException) {
            HExecutors.debug { "hookMira:error," + aClass.name + " failed(ClassNotFoundException)" }
        } catch (e: IllegalAccessException) {
            HExecutors.debug { "hookMira:error," + aClass.name + " failed(IllegalAccessException)," + "fields=" + Arrays.toString(aClass.fields) }
        } catch (e: NoSuchFieldException) {
            HExecutors.debug { "hookMira:error," + aClass.name + " failed(NoSuchFieldException)," + "fields=" + Arrays.toString(aClass.fields) }
        }
    }

    private fun hookTTExecutor() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2633).isSupported) return
        HExecutors.debug { "hookTTExecutor to io" }
        // The class is loaded by name, so the hook is skipped with only a debug log when the class
        // is absent at runtime.
        var aClass: Class<out Any>? = null
        try {
            aClass = Class.forName("com.bytedance.frameworks.core.thread.TTExecutor")
        } catch (e: ClassNotFoundException) {
            HExecutors.debug { "hookTTExecutor:error " + "TTExecutor" + " failed(ClassNotFoundException)" }
        }
        if (aClass == null) return
        try {
            // Both fields receive the same io pool, and replacePool shuts down each old pool
            // first. If sApiThreadPool is missing, the exception skips sDefaultThreadPool as well.
            replacePool(aClass, "sApiThreadPool", HExecutors.io() as ThreadPoolExecutor)
            replacePool(aClass, "sDefaultThreadPool", HExecutors.io() as ThreadPoolExecutor)
        } catch (e: IllegalAccessException) {
            HExecutors.debug { "hookTTExecutor:error ," + "TTExecutor" + " failed(IllegalAccessException)," + "fields=" + Arrays.toString(aClass.fields) }
        } catch (e: NoSuchFieldException) {
            HExecutors.debug { "hookTTExecutor:error ," + "TTExecutor" + " failed(NoSuchFieldException)," + "fields=" + Arrays.toString(aClass.fields) }
        }
    }

    private fun hookTTExecutors() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2628).isSupported) return
        HExecutors.debug { "hookTTExecutors" }
        // The normal pool is set through the public setter. The CPU and scheduled pools get cpu
        // and the download pool gets io, all through private static fields.
        TTExecutors.setNormalThreadPool(HExecutors.cpu())
        val aClass: Class<out Any> = TTExecutors::class.java
        try {
            val cpuPoolField = aClass.getDeclaredField("sCPUThreadPool")
            cpuPoolField.isAccessible = true
            cpuPoolField[null] = HExecutors.cpu()
            val downloadPoolField = aClass.getDeclaredField("sDownLoadThreadPool")
            downloadPoolField.isAccessible = true
            downloadPoolField[null] = HExecutors.io()
            val scheduledPoolField = aClass.getDeclaredField("sScheduledThreadPool")
            scheduledPoolField.isAccessible = true
            scheduledPoolField[null] = HExecutors.cpu()
        } catch (e: ClassNotFoundException) {
            HExecutors.debug { "hookTTExecutors:error," + aClass.name + " failed(ClassNotFoundException)" }
        } catch (e: IllegalAccessException) {
            HExecutors.debug { "hookTTExecutors:error," + aClass.name + " failed(IllegalAccessException)," + "fields=" + Arrays.toString(aClass.fields) }
        } catch (e: NoSuchFieldException) {
            HExecutors.debug { "hookTTExecutors:error," + aClass.name + " failed(NoSuchFieldException)," + "fields=" + Arrays.toString(aClass.fields) }
        }
        // Declared outside the try so the catch blocks can list its fields. INSTANCE is read first
        // and then serves as the receiver for the four instance fields.
        var manager: Class<*>? = null
        try {
            manager = Class.forName("com.bytedance.frameworks.baselib.network.dispatcher.NetThreadPoolManager")
            val meta = manager.getDeclaredField("INSTANCE")
            meta.isAccessible = true
            val instance = meta[null]
            val immediateField = manager.getDeclaredField("mExecutorImmediate")
            immediateField.isAccessible = true
            // immediate and normal get cpu, download gets io, and local gets the single-thread
            // pool.
            immediateField[instance] = HExecutors.cpu()
            val normalField = manager.getDeclaredField("mExecutorNormal")
            normalField.isAccessible = true
            normalField[instance] = HExecutors.cpu()
            val downloadField = manager.getDeclaredField("mExecutorDownload")
            downloadField.isAccessible = true
            downloadField[instance] = HExecutors.io()
            val localField = manager.getDeclaredField("mExecutorLocal")
            localField.isAccessible = true
            localField[instance] = HExecutors.single()
        } catch (e: ClassNotFoundException) {
            HExecutors.debug { "hookTTExecutors:error," + "NetThreadPoolManager" + " failed(ClassNotFoundException)" }
        } catch (e: IllegalAccessException) {
            HExecutors.debug { "hookTTExecutors:error," + "NetThreadPoolManager" + " failed(IllegalAccessException)," + "fields=" + Arrays.toString(manager!!.fields) }
        } catch (e: NoSuchFieldException) {
            HExecutors.debug { "hookTTExecutors:error," + "NetThreadPoolManager" + " failed(NoSuchFieldException)," + "fields=" + Arrays.toString(manager!!.fields) }
        }
    }

    /**
     * Inside the anonymous supplier, the this passed to PatchProxy is the supplier object, while
     * changeQuickRedirect still resolves to ExecutorHooker's field. Decoding goes to cpu, and
     * every other task kind falls back to io.
     */
    private fun createExecutorSupplier(): ExecutorSupplier {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2631)
        return if (proxy.isSupported) {
            proxy.result as ExecutorSupplier
        } else object : ExecutorSupplier {
            /**
             * This is the only supplier method without a PatchProxy check, so it always returns
             * io.
             */
            override fun forThumbnailProducer(): Executor = HExecutors.io()

            override fun forLocalStorageRead(): Executor {
                val proxy: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2606)
                return if (proxy.isSupported) {
                    proxy.result as Executor
                } else HExecutors.io()
            }

            /**
             * Decoding is the one image task routed to the cpu pool.
             */
            override fun forDecode(): Executor {
                val proxy: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2608)
                return if (proxy.isSupported) {
                    proxy.result as Executor
                } else HExecutors.cpu()
            }

            override fun forLocalStorageWrite(): Executor {
                val proxy: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2607)
                return if (proxy.isSupported) {
                    proxy.result as Executor
                } else HExecutors.io()
            }

            override fun forLightweightBackgroundTasks(): Executor {
                val proxy: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2609)
                return if (proxy.isSupported) {
                    proxy.result as Executor
                } else HExecutors.io()
            }

            // Fresco 2.5 asks for a scheduler (none: Fresco makes its own) and a thumbnail pool (io) too.
            override fun scheduledExecutorServiceForBackgroundTasks(): java.util.concurrent.ScheduledExecutorService? = null

            /**
             * Falls back to io, like the storage and lightweight methods.
             */
            override fun forBackgroundTasks(): Executor {
                val proxy: PatchProxyResult =
                    PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 2610)
                return if (proxy.isSupported) {
                    proxy.result as Executor
                } else HExecutors.io()
            }
        }
    }

    // Shuts down the pool held in a public static field and puts the given executor in its place.
    @Throws(
        IllegalAccessException::class,
        NoSuchFieldException::class
    )
    /**
     * getField only finds public fields, and it searches superclasses too. shutdown lets tasks
     * already submitted to the old pool finish on its threads but refuses new ones.
     */
    private fun replacePool(clazz: Class<*>, field: String, executor: ThreadPoolExecutor) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(clazz, field, executor),
                this,
                changeQuickRedirect,
                false,
                2629
            ).isSupported
        ) return
        val declaredField = clazz.getField(field)
        // The field must already hold a non-null ExecutorService, or the cast throws before
        // anything is replaced.
        val old = declaredField[null] as ExecutorService
        old.shutdown()
        // The new executor is set after the old pool is shut down. If the field is final, set
        // throws IllegalAccessException, which the callers catch and log.
        declaredField.isAccessible = true
        declaredField[null] = executor
    }
}
