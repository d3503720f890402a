/*
 * Extension properties that read integer status codes on image-search proto messages as booleans.
 * A frame counts as right, and an item counts as manually corrected, only when its code equals 1.
 * Each getter first offers the call to PatchProxy under its own id.
 */
package com.welsato.common.homework.ext

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_image_search.proto.Model_ImageSearch.CorrectFrame
import com.welsato.h.model_image_search.proto.Model_ImageSearch.ImageSearchItem

/**
 * Shared by both getters, which pass a null receiver and true as the static flag.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

val CorrectFrame.isRight: Boolean
    get() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 1881)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return 1 == correctResult
    }

val ImageSearchItem.isManualCorrect: Boolean
    get() {
        val patch = PatchProxy.proxy(arrayOf<Any?>(this), null, changeQuickRedirect, true, 1882)
        if (patch.isSupported) {
            return patch.result as Boolean
        }
        return 1 == correctStatus
    }
