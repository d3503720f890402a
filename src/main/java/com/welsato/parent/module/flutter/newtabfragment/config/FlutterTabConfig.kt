package com.welsato.parent.module.flutter.newtabfragment.config

/** Where a Flutter tab page runs: its route, the engine (view token) and the Dart entry point. */
data class FlutterTabConfig(val route: String, val viewToken: String, val dartEntrypoint: String) {
    companion object {
        private const val ENGINE = "main_engine"
        private const val ENTRYPOINT = "main"

        @JvmStatic
        fun defaultConfig() = FlutterTabConfig("/main", ENGINE, ENTRYPOINT)

        @JvmStatic
        fun home() = FlutterTabConfig("/home", ENGINE, ENTRYPOINT)

        @JvmStatic
        fun mineTab() = FlutterTabConfig("/mine", ENGINE, ENTRYPOINT)

        @JvmStatic
        fun coachConfig() = FlutterTabConfig("/coach", ENGINE, ENTRYPOINT)
    }
}
