/*
 * Extension functions on IconFontUtils that prepare a TextView to show one icon-font glyph and
 * return that glyph's string. Every function runs the same three steps. First, if the shared
 * typeface is still null, it calls init with the view's context. Next, it assigns that typeface to
 * the view. Last, it looks up its own IconFontEnum constant's value in iconMap and returns the
 * result, or an empty string when the lookup gives null. Because typeface and iconMap belong to
 * IconFontUtils, whichever function runs first triggers init and later calls reuse its result.
 * None of them sets the view's text; the caller does that with the returned string.
 */
package com.welsato.parent.module.commonui.iconfont

import android.widget.TextView

/**
 * The result is only useful if the caller puts it into this same view, since this is the view that
 * just received the typeface. For example, a caller writes textView.text =
 * IconFontUtils.iconfontPullDown(textView), and the glyph is then drawn with the icon font rather
 * than the default one.
 */
fun IconFontUtils.iconfontPullDown(textView: TextView): String {
    // init runs only while typeface is null, so calls for many views share one loaded typeface. If
    // init leaves it null, the next call of any of these functions tries init again.
    if (typeface == null) {
        // Only this view's context reaches init, so the context of whichever view is passed first
        // is the one used for loading.
        init(textView.context)
    }
    // This assignment happens even when init was skipped, so every view passed in gets the shared
    // typeface, not only the first one.
    textView.typeface = typeface
    // orEmpty turns a null lookup, such as a PULL_DOWN value with no entry in iconMap, into "".
    // The view then shows nothing instead of receiving null text.
    return iconMap[IconFontEnum.PULL_DOWN.value].orEmpty()
}


/**
 * Keyed by PULL_UP; apart from the key, the steps match iconfontPullDown.
 */
fun IconFontUtils.iconfontPullUp(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.PULL_UP.value].orEmpty()
}


/**
 * Keyed by FIND; returns "" when iconMap holds no entry for it.
 */
fun IconFontUtils.iconfontFind(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.FIND.value].orEmpty()
}


/**
 * Keyed by VIDEO, a different constant from CALL_VIDEO used by iconfontCallVideo.
 */
fun IconFontUtils.iconfontVideo(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.VIDEO.value].orEmpty()
}


/**
 * Keyed by HELPFULNESS, with the same lazy init and typeface assignment as the others.
 */
fun IconFontUtils.iconfontHelpfulness(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.HELPFULNESS.value].orEmpty()
}


/**
 * Keyed by LITERACY; an absent entry gives an empty string, not null.
 */
fun IconFontUtils.iconfontLiteracy(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.LITERACY.value].orEmpty()
}


/**
 * Keyed by TEACHINGMATERIAL.
 */
fun IconFontUtils.iconfontTeachingmaterial(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.TEACHINGMATERIAL.value].orEmpty()
}


/**
 * Keyed by PRACTICE, a separate constant from ONLINE_PRACTICE used by iconfontOnlinePractice.
 */
fun IconFontUtils.iconfontPractice(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.PRACTICE.value].orEmpty()
}


/**
 * Keyed by USELESS.
 */
fun IconFontUtils.iconfontUseless(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.USELESS.value].orEmpty()
}


/**
 * Keyed by PRINT; init is skipped when an earlier call already set typeface.
 */
fun IconFontUtils.iconfontPrint(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.PRINT.value].orEmpty()
}


/**
 * Keyed by DICTATION.
 */
fun IconFontUtils.iconfontDictation(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.DICTATION.value].orEmpty()
}


/**
 * Keyed by FEEDBACK1, a separate constant from FEEDBACK used by iconfontFeedback, so the two
 * lookups are independent.
 */
fun IconFontUtils.iconfontFeedback1(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.FEEDBACK1.value].orEmpty()
}


/**
 * Keyed by ADJUST.
 */
fun IconFontUtils.iconfontAdjust(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.ADJUST.value].orEmpty()
}


/**
 * Keyed by FEEDBACK; compare iconfontFeedback1 above.
 */
fun IconFontUtils.iconfontFeedback(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.FEEDBACK.value].orEmpty()
}


/**
 * Keyed by DATA.
 */
fun IconFontUtils.iconfontData(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.DATA.value].orEmpty()
}


/**
 * Keyed by DELIVERY.
 */
fun IconFontUtils.iconfontDelivery(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.DELIVERY.value].orEmpty()
}


/**
 * Keyed by PHOTOS; the view's typeface is replaced even if the caller had set another one.
 */
fun IconFontUtils.iconfontPhotos(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.PHOTOS.value].orEmpty()
}


/**
 * Keyed by LIKE, paired with iconfontUnlike below, which reads the UNLIKE constant.
 */
fun IconFontUtils.iconfontLike(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.LIKE.value].orEmpty()
}


/**
 * Keyed by UNLIKE.
 */
fun IconFontUtils.iconfontUnlike(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.UNLIKE.value].orEmpty()
}


/**
 * Keyed by COPY.
 */
fun IconFontUtils.iconfontCopy(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.COPY.value].orEmpty()
}


/**
 * Keyed by LOCATION.
 */
fun IconFontUtils.iconfontLocation(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.LOCATION.value].orEmpty()
}


/**
 * Keyed by APPOINTMENT.
 */
fun IconFontUtils.iconfontAppointment(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.APPOINTMENT.value].orEmpty()
}


/**
 * Keyed by ADD_WRONG.
 */
fun IconFontUtils.iconfontAddWrong(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.ADD_WRONG.value].orEmpty()
}


/**
 * Keyed by BACK_11, distinct from BACK_21 read by iconfontBack21.
 */
fun IconFontUtils.iconfontBack11(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.BACK_11.value].orEmpty()
}


/**
 * Keyed by CLOSE; iconfontClose2 reads the separate CLOSE2 constant.
 */
fun IconFontUtils.iconfontClose(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.CLOSE.value].orEmpty()
}


/**
 * Keyed by CLOSE2.
 */
fun IconFontUtils.iconfontClose2(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.CLOSE2.value].orEmpty()
}


/**
 * Keyed by DOWN, a different constant from PULL_DOWN.
 */
fun IconFontUtils.iconfontDown(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.DOWN.value].orEmpty()
}


/**
 * Keyed by DOWNLOAD.
 */
fun IconFontUtils.iconfontDownload(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.DOWNLOAD.value].orEmpty()
}


/**
 * Keyed by EDIT.
 */
fun IconFontUtils.iconfontEdit(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.EDIT.value].orEmpty()
}


/**
 * Keyed by FLASHLIGHT; iconfontFlashlightOpen reads FLASHLIGHT_OPEN, so a caller switches glyphs
 * by calling the other function.
 */
fun IconFontUtils.iconfontFlashlight(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.FLASHLIGHT.value].orEmpty()
}


/**
 * Keyed by COLLECTION.
 */
fun IconFontUtils.iconfontCollection(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.COLLECTION.value].orEmpty()
}


/**
 * Keyed by CAMERA.
 */
fun IconFontUtils.iconfontCamera(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.CAMERA.value].orEmpty()
}


/**
 * Keyed by LLAST.
 */
fun IconFontUtils.iconfontLlast(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.LLAST.value].orEmpty()
}


/**
 * Keyed by BACK_21; compare iconfontBack11.
 */
fun IconFontUtils.iconfontBack21(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.BACK_21.value].orEmpty()
}


/**
 * Keyed by LOAD.
 */
fun IconFontUtils.iconfontLoad(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.LOAD.value].orEmpty()
}


/**
 * Keyed by GENERAL_SHARE.
 */
fun IconFontUtils.iconfontGeneralShare(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.GENERAL_SHARE.value].orEmpty()
}


/**
 * Keyed by BACKTOP.
 */
fun IconFontUtils.iconfontBacktop(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.BACKTOP.value].orEmpty()
}


/**
 * Keyed by MESSAGE1; iconfontMessage2 reads MESSAGE2.
 */
fun IconFontUtils.iconfontMessage1(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.MESSAGE1.value].orEmpty()
}


/**
 * Keyed by MORE2; iconfontMore1 below reads MORE1.
 */
fun IconFontUtils.iconfontMore2(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.MORE2.value].orEmpty()
}


/**
 * Keyed by PLUS.
 */
fun IconFontUtils.iconfontPlus(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.PLUS.value].orEmpty()
}


/**
 * Keyed by NEST.
 */
fun IconFontUtils.iconfontNest(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.NEST.value].orEmpty()
}


/**
 * Keyed by MORE1.
 */
fun IconFontUtils.iconfontMore1(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.MORE1.value].orEmpty()
}


/**
 * Keyed by SETTING; iconfontSetting1 reads the separate SETTING_1 constant.
 */
fun IconFontUtils.iconfontSetting(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.SETTING.value].orEmpty()
}


/**
 * Keyed by SWITCH.
 */
fun IconFontUtils.iconfontSwitch(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.SWITCH.value].orEmpty()
}


/**
 * Keyed by PULL, separate from both PULL_UP and PULL_DOWN.
 */
fun IconFontUtils.iconfontPull(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.PULL.value].orEmpty()
}


/**
 * Keyed by SCAN.
 */
fun IconFontUtils.iconfontScan(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.SCAN.value].orEmpty()
}


/**
 * Keyed by INFORMATION.
 */
fun IconFontUtils.iconfontInformation(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.INFORMATION.value].orEmpty()
}


/**
 * Keyed by GOBACK, a different constant from BACK_11, BACK_21 and BACKTOP.
 */
fun IconFontUtils.iconfontGoback(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.GOBACK.value].orEmpty()
}


/**
 * Keyed by TIME.
 */
fun IconFontUtils.iconfontTime(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.TIME.value].orEmpty()
}


/**
 * Keyed by SCREEN.
 */
fun IconFontUtils.iconfontScreen(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.SCREEN.value].orEmpty()
}


/**
 * Keyed by SETTING_1.
 */
fun IconFontUtils.iconfontSetting1(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.SETTING_1.value].orEmpty()
}


/**
 * Keyed by FLASHLIGHT_OPEN.
 */
fun IconFontUtils.iconfontFlashlightOpen(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.FLASHLIGHT_OPEN.value].orEmpty()
}


/**
 * Keyed by ONLINE_PRACTICE.
 */
fun IconFontUtils.iconfontOnlinePractice(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.ONLINE_PRACTICE.value].orEmpty()
}


/**
 * Keyed by WARNING.
 */
fun IconFontUtils.iconfontWarning(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.WARNING.value].orEmpty()
}


/**
 * Keyed by RIGHT.
 */
fun IconFontUtils.iconfontRight(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.RIGHT.value].orEmpty()
}


/**
 * Keyed by MESSAGE2.
 */
fun IconFontUtils.iconfontMessage2(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.MESSAGE2.value].orEmpty()
}


/**
 * Keyed by ROTATE.
 */
fun IconFontUtils.iconfontRotate(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.ROTATE.value].orEmpty()
}


/**
 * Keyed by CALL_VIDEO; iconfontCallVoice below reads CALL_VOICE.
 */
fun IconFontUtils.iconfontCallVideo(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.CALL_VIDEO.value].orEmpty()
}


/**
 * Keyed by CALL_VOICE; like every function here, it returns "" rather than null when the key has
 * no entry.
 */
fun IconFontUtils.iconfontCallVoice(textView: TextView): String {
    if (typeface == null) {
        init(textView.context)
    }
    textView.typeface = typeface
    return iconMap[IconFontEnum.CALL_VOICE.value].orEmpty()
}
