package com.welsato.parent.module.flutter.newtabfragment.config

import io.flutter.embedding.engine.plugins.FlutterPlugin

/** What a Flutter tab puts on its engine besides the app's channels. */
class FlutterTabConfig(val plugins: List<FlutterPlugin> = emptyList()) {
    companion object {
        @JvmStatic
        fun defaultConfig(): FlutterTabConfig = FlutterTabConfig()
    }
}
