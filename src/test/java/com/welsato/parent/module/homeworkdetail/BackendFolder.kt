package com.welsato.parent.module.homeworkdetail

import android.os.Looper
import com.bytedance.rpc.RpcServiceFactory
import org.junit.rules.ExternalResource
import org.junit.rules.TemporaryFolder
import org.robolectric.Shadows.shadowOf
import standin.LocalBackend
import java.io.File

/**
 * The stand-in server for a test: it answers the app's requests from a temporary folder that the
 * test fills with [answer], and the app's rpc base address points at it while the test runs.
 */
class BackendFolder : ExternalResource() {
    private val folder = TemporaryFolder()
    private lateinit var backend: LocalBackend

    override fun before() {
        folder.create()
        backend = LocalBackend.start(folder.root.toPath(), 0)
        System.setProperty(RpcServiceFactory.BASE_URL_PROPERTY, backend.baseUrl())
    }

    override fun after() {
        backend.stop()
        System.clearProperty(RpcServiceFactory.BASE_URL_PROPERTY)
        folder.delete()
    }

    /** The answer to a request for [path]. */
    fun answer(path: String, json: String) =
        File(folder.root, "$path.json").apply { parentFile!!.mkdirs() }.writeText(json)

    fun requests(): List<String> = backend.requests()

    /** Runs the main looper until [done] or about three seconds have passed. */
    fun waitUntil(done: () -> Boolean) {
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
