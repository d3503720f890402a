package com.welsato.parent.module.flutter.newtabfragment.config

import io.flutter.embedding.engine.plugins.FlutterPlugin

/**
 * A Flutter tab: its route, the engine (view token) and Dart entry point that it runs on, and what
 * it puts on its engine besides the app's channels.
 */
class FlutterTabConfig(
    val route: String = "/main",
    val viewToken: String = ENGINE,
    val dartEntrypoint: String = ENTRYPOINT,
    val plugins: List<FlutterPlugin> = emptyList()
) {
    companion object {
        private const val ENGINE = "main_engine"
        private const val ENTRYPOINT = "main"

        @JvmStatic
        fun defaultConfig(): FlutterTabConfig = FlutterTabConfig()

        @JvmStatic
        fun home(): FlutterTabConfig = FlutterTabConfig("/home")

        @JvmStatic
        fun mineTab(): FlutterTabConfig = FlutterTabConfig("/mine")

        @JvmStatic
        fun coachConfig(): FlutterTabConfig = FlutterTabConfig("/coach")
    }
}
