/*
 * Checks two Flutter fragment hosts and the common channel's argument check, all on the shared
 * "main_engine". open adds the fragment to a bare FragmentActivity with route, engine token and
 * params arguments. It then takes over the Dart side of the UI kit channel: each
 * update_lifecycle_state argument map is recorded and every call gets an empty success. Because
 * that handler is set after commitNow, the tests rely on page_appear reaching it during the looper
 * drain that follows. The third test binds the channel to a reflective proxy that records what the
 * channel passes on.
 */
package com.welsato.parent.module.flutter.core

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bytedance.flutter.vessel.route.v2.FlutterEngineManager
import com.welsato.common.track.PageStack2
import com.welsato.parent.module.flutter.channel.EhCommonChannel
import com.welsato.parent.module.flutter.channel.EhMethodImplementation
import com.welsato.parent.module.flutter.newtabfragment.HBaseFlutterFragment
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.nio.ByteBuffer

/**
 * The Flutter fragment hosts: a page takes its place on the page stack while it is open, is named
 * after its route, and tells Dart on the UI kit channel when it appears and disappears. The Eh
 * common channel refuses cross-page data without the data.
 */
@RunWith(RobolectricTestRunner::class)
class FlutterFragmentHostsTest {

    /** Opens the fragment on a page of its own and records what the native side tells Dart's UI kit channel. */
    private fun open(fragment: Fragment): Pair<FragmentActivity, MutableList<Map<*, *>>> {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The "/feedback" route is what gives the page name "feedback" and the rootId suffix
        // checked below.
        fragment.arguments = bundleOf("route" to "/feedback", "viewToken" to "main_engine", "params" to hashMapOf("from" to "test"))
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val lifecycle = mutableListOf<Map<*, *>>()
        dart().setDartMessageHandler("eh_uikit_channel") { message, reply ->
            message.rewind()
            val call = StandardMethodCodec.INSTANCE.decodeMethodCall(message)
            if (call.method == "update_lifecycle_state") lifecycle += call.arguments as Map<*, *>
            // Every call, lifecycle or not, is answered with a null success.
            reply.reply(StandardMethodCodec.INSTANCE.encodeSuccessEnvelope(null))
        }
        shadowOf(Looper.getMainLooper()).idle()
        return host to lifecycle
    }

    private fun dart(): DartExecutor = FlutterEngineManager.getInstance().mFlutterEngines["main_engine"]!!.dartExecutor

    @Test
    fun theFragmentHostTracksItsPageAndTellsDartItAppears() {
        val fragment = HFlutterFragment()
        val (host, lifecycle) = open(fragment)

        assertSame(fragment, PageStack2.peekPage())
        assertEquals("feedback", fragment.pageInfo!!.pageName)
        // Opening sends exactly one message, page_appear, keyed by the fragment's rootId.
        assertEquals(listOf(mapOf("uniqueId" to fragment.rootId, "state" to "page_appear")), lifecycle)
        // rootId ends with the route, so it reads as some prefix followed by "/feedback".
        assert(fragment.rootId!!.endsWith("/feedback"))

        // Removing the fragment sends page_disappear and takes it off the top of the page stack.
        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf("uniqueId" to fragment.rootId, "state" to "page_disappear"), lifecycle.last())
        assertNotSame(fragment, PageStack2.peekPage())
    }

    @Test
    fun theTabHostIsOnThePageStackOnlyWhileShown() {
        // The tab host gets the same arguments and the same checks as the plain host.
        val fragment = HBaseFlutterFragment()
        val (host, lifecycle) = open(fragment)

        assertSame(fragment, PageStack2.peekPage())
        // single() also fails if more than one lifecycle message arrived while opening.
        assertEquals("page_appear", lifecycle.single()["state"])

        host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("page_disappear", lifecycle.last()["state"])
        assertNotSame(fragment, PageStack2.peekPage())
    }

    @Test
    fun theCommonChannelRefusesCrossPageDataWithoutTheData() {
        open(HFlutterFragment())
        val stored = mutableListOf<Any?>()
        // Only setCrossPageData calls are recorded, each as a pair of its first two arguments;
        // every other method call does nothing.
        val implementation = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(EhMethodImplementation::class.java)) { _, method, args ->
            if (method.name == "setCrossPageData") stored += args!![0] to args[1]
            Unit
        } as EhMethodImplementation
        EhCommonChannel(dart(), implementation)

        fun send(args: Map<String, Any?>): Any? {
            var reply: ByteBuffer? = null
            dart().handleMessageFromDart(
                "eh_common_channel", StandardMethodCodec.INSTANCE.encodeMethodCall(MethodCall("set_cross_page_data", args))
            ) { reply = it }
            shadowOf(Looper.getMainLooper()).idle()
            return reply!!.let {
                it.rewind()
                // A success decodes without an exception and gives null; an error envelope gives
                // its code.
                runCatching { StandardMethodCodec.INSTANCE.decodeEnvelope(it) }.exceptionOrNull()?.let { e -> (e as io.flutter.plugin.common.FlutterException).code }
            }
        }

        // Without crossPageData, the channel answers "argument error" and never reaches the
        // implementation, so nothing is stored.
        assertEquals("argument error", send(mapOf("uniqueId" to "page1")))
        assertEquals(emptyList<Any?>(), stored)
        // With both keys present, the call succeeds (null code) and the implementation receives
        // "page1" with the map {score: 3}.
        assertEquals(null, send(mapOf("uniqueId" to "page1", "crossPageData" to mapOf("score" to 3))))
        assertEquals(listOf("page1" to mapOf("score" to 3)), stored)
    }
}
