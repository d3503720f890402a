/*
 * Builds a log line with the element's type on demand; a null element yields the text null.
 */
package com.welsato.parent.module.home.home

import com.welsato.h.model_cold_start.proto.Model_Cold_Start

class HandleNewUserGuideStrategyPopElementLog constructor(private val element: Model_Cold_Start.GuideElement?) :
        () -> String {
    override fun invoke(): String {
        return "HomeActivityPresenter handleNewUserGuideStrategy pop ${element?.type}"
    }
}
