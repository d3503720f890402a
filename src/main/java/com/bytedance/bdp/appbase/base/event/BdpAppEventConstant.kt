package com.bytedance.bdp.appbase.base.event

/**
 * Values of the framework's event params.
 */
object BdpAppEventConstant {
    /** _param_for_special of a mini-app's events. */
    const val MICRO_APP = "micro_app"

    /** _param_for_special of a mini-game's events. */
    const val MICRO_GAME = "micro_game"
}
