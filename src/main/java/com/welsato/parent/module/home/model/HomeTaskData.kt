/*
 * Carries home-screen startup data and flags; nullable flags stay null until decided, while
 * operationImagePreloaded starts false.
 */
package com.welsato.parent.module.home.model

import com.welsato.parent.module.home.startup.StartupActionData

data class HomeTaskData(
    var startupActionData: StartupActionData? = null,
    var showSearchGuide: Boolean? = null,
    var operationImagePreloaded: Boolean = false,
    var showSellLampTabGuide: Boolean? = null,
    var showActivityBanner: Boolean? = null,
)
