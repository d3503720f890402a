/*
 * Contract a Flutter page meets to join page tracking: an instance id, an optional route, closing,
 * and log-parameter updates.
 */
package com.welsato.parent.module.flutter.core

import com.welsato.common.track.PageStackProvider
import com.welsato.common.track.PageTrackable

/**
 * Define flutter page for extension function
 */
interface FlutterPage : PageTrackable, PageStackProvider {

    val uniqueId: String

    val route: String?

    fun closePage()

    fun updateLogParams(params: Map<String, Any?>, extras: Map<String, Any?>)

}
