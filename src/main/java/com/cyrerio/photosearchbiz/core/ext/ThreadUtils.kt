/*
 * Provides shared threading for the app: one background I/O thread that starts on first use, a
 * main-looper Handler for delayed posts, and a network thread pool. postIfAlive makes sure the I/O
 * handler exists, queues the work on it, and then decides from the owner's lifecycle state, at the
 * moment the work runs, whether to execute it.
 */
package com.cyrerio.photosearchbiz.core.ext

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.cyrerio.photosearchbiz.core.utils.NamedThreadFactory
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

private val cpuCount = Runtime.getRuntime().availableProcessors()
@JvmField
val poolSize = cpuCount.coerceAtLeast(8)
/**
 * Guarded by ensureIoHandler's lock, and null until the first postIfAlive call.
 */
private var ioHandler: Handler? = null
private val mainHandler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { Handler(Looper.getMainLooper()) }
/**
 * Core and maximum sizes are both twice poolSize, for example 16 threads when poolSize is 8; the
 * pool is built on first access.
 */
val network: ThreadPoolExecutor by lazy {
    ElasticThreadPool(
        poolSize * 2,
        poolSize * 2,
        30,
        TimeUnit.MILLISECONDS,
        LinkedBlockingQueue(),
        NamedThreadFactory("thread-net", 0)
    )
}

private class PostWithoutOwner(private val runnable: () -> Unit) : () -> Unit {
    override fun invoke() {
        postIfAlive(null, runnable)
    }
}

private class PostWithOwner(private val lifecycleOwner: LifecycleOwner,
                            private val runnable: () -> Unit) : () -> Unit {
    override fun invoke() {
        postIfAlive(lifecycleOwner, runnable)
    }
}

/**
 * Synchronized so that concurrent first callers create and start only one HandlerThread; the
 * looper is read only after start().
 */
@Synchronized
private fun ensureIoHandler() {
    if (ioHandler == null) {
        val handlerThread = createHandlerThread("photosearch_io")
        handlerThread.start()
        ioHandler = Handler(handlerThread.looper)
    }
}

fun postIfAlive(lifecycleOwner: LifecycleOwner?, runnable: () -> Unit) {
    ensureIoHandler()
    ioHandler?.post {
        // The lifecycle check happens when the task runs on the I/O thread, not when it is posted,
        // so work is dropped if the owner is CREATED or DESTROYED by then; with no owner the task
        // always runs.
        lifecycleOwner?.let {
            if (it.lifecycle.currentState != Lifecycle.State.CREATED &&
                it.lifecycle.currentState != Lifecycle.State.DESTROYED) {
                runnable.invoke()
            }
        } ?: runnable.invoke()
    }
}

private val networkScheduler: Scheduler by lazy { Schedulers.from(network) }

fun postDelayedOnMain(delay: Long, runnable: () -> Unit) {
    mainHandler.postDelayed({ runnable.invoke() }, delay)
}

// Prefers the platform's managed HandlerThread when that feature is enabled
fun createHandlerThread(
    name: String
): HandlerThread {
    return if (com.bytedance.platform.godzilla.thread.b.a_2.a()) {
        com.bytedance.platform.godzilla.thread.e.a(name, Process.THREAD_PRIORITY_DEFAULT, com.bytedance.platform.godzilla.thread.b.a_2.b)
    } else {
        HandlerThread(name)
    }
}
