/*
 * Adds a card fragment to a plain FragmentActivity with commitNow, so its view and engine exist as
 * soon as the call returns, and reads the engine and params through the ScoreCard subclass.
 * Arguments set by applyArguments give the card its route params. A finishPage message from Dart
 * naming the card's uniquePageName hands its result map to the card's finishPage. A card added
 * with no arguments has neither a page name nor params.
 */
package com.bytedance.flutter.vessel.route.v2

import androidx.fragment.app.FragmentActivity
import com.bytedance.flutter.vessel.route.RouteAppPlugin
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.PluginRegistry
import io.flutter.plugin.common.StandardMethodCodec
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Flutter card in a native screen: its own engine for its route, whose route channel reaches the card. */
@RunWith(RobolectricTestRunner::class)
class DynamicFlutterCardFragmentTest {

    /**
     * Exposes the fragment's protected engine and params and keeps the last result that finishPage
     * received; the other overrides give fixed answers or do nothing.
     */
    class ScoreCard : DynamicFlutterCardFragment() {
        var finished: Map<String, Any>? = null
        val engine: FlutterEngine? get() = mFlutterEngine
        val params: Any? get() = mParams

        override fun onRegisterPlugins(engine: FlutterEngine, registry: PluginRegistry) {
            // Only the route plug-in is registered on the card's engine, which is enough for a
            // finishPage message from Dart to be handled.
            RouteAppPlugin.registerWith(registry)
        }

        override fun isShowing() = true
        override fun onHotRestart() {}
        override fun onRouteChannelReady() {}
        override fun finishPage(result: Map<String, Any>?) {
            finished = result
        }
    }

    @Test
    fun theCardRunsItsRouteOnItsEngineAndHearsTheRouteChannel() {
        val card = ScoreCard()
        DynamicFlutterCardFragment.applyArguments(card, "/card/score", hashMapOf("score" to 90), null, "card")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()

        val engine = card.engine!!
        assertNotNull(card.view)
        assertEquals(mapOf("score" to 90), card.params)

        engine.dartExecutor.handleMessageFromDart(RouteAppPlugin.CHANNEL_NAME, StandardMethodCodec.INSTANCE.encodeMethodCall(
            MethodCall("finishPage", mapOf("uniqueName" to card.uniquePageName, "result" to mapOf("done" to true)))), null)
        assertEquals(mapOf("done" to true), card.finished)
    }

    @Test
    fun aCardWithoutArgumentsGetsNoRoute() {
        val card = ScoreCard()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()

        assertNull(card.uniquePageName)
        assertNull(card.params)
    }
}
