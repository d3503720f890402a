/*
 * Holds the shared icon typeface and the table that turns an IconFontEnum value into the character
 * drawn with it. init must run first: it loads the TrueType font from the app assets into
 * typeface, which stays null until then. A view sets that typeface on itself and uses iconMap to
 * turn a stored Int into its text, so one copy of this state serves every icon view.
 */
package com.welsato.parent.module.commonui.iconfont

import android.content.Context
import android.graphics.Typeface

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object IconFontUtils {
    /**
     * Passed to PatchProxy.proxy in init as the redirect to consult; it starts null and nothing in
     * this file sets it.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Shared and mutable; each init call replaces it with a newly created Typeface read from the
     * asset.
     */
    var typeface: Typeface? = null
    /**
     * Keys are the value fields of IconFontEnum, not enum ordinals, so PULL_DOWN(1) is found under
     * key 1. Each value is a one-character string that only shows the intended glyph when drawn
     * with typeface. A key with no entry gives null from get.
     */
    val iconMap: Map<Int, String> = mapOf(
            IconFontEnum.PULL_DOWN.value to "\uE703",
            IconFontEnum.PULL_UP.value to "\uE704",
            IconFontEnum.FIND.value to "\uE702",
            IconFontEnum.VIDEO.value to "\uE701",
            IconFontEnum.HELPFULNESS.value to "\uE6FA",
            IconFontEnum.LITERACY.value to "\uE6FB",
            IconFontEnum.TEACHINGMATERIAL.value to "\uE6FC",
            IconFontEnum.PRACTICE.value to "\uE6FD",
            IconFontEnum.USELESS.value to "\uE6FE",
            IconFontEnum.PRINT.value to "\uE6FF",
            IconFontEnum.DICTATION.value to "\uE700",
            IconFontEnum.FEEDBACK1.value to "\uE620",
            IconFontEnum.ADJUST.value to "\uE61E",
            IconFontEnum.FEEDBACK.value to "\uE6E1",
            IconFontEnum.DATA.value to "\uE6E9",
            IconFontEnum.DELIVERY.value to "\uE6DE",
            IconFontEnum.PHOTOS.value to "\uE6EE",
            IconFontEnum.LIKE.value to "\uE6E3",
            IconFontEnum.UNLIKE.value to "\uE6F7",
            IconFontEnum.COPY.value to "\uE6D9",
            IconFontEnum.LOCATION.value to "\uE6EF",
            IconFontEnum.APPOINTMENT.value to "\uE6F9",
            IconFontEnum.ADD_WRONG.value to "\uE6CD",
            IconFontEnum.BACK_11.value to "\uE6CE",
            IconFontEnum.CLOSE.value to "\uE6D0",
            IconFontEnum.CLOSE2.value to "\uE6D1",
            IconFontEnum.DOWN.value to "\uE6D2",
            IconFontEnum.DOWNLOAD.value to "\uE6D3",
            IconFontEnum.EDIT.value to "\uE6D4",
            IconFontEnum.FLASHLIGHT.value to "\uE6D5",
            IconFontEnum.COLLECTION.value to "\uE6D6",
            IconFontEnum.CAMERA.value to "\uE6D7",
            IconFontEnum.LLAST.value to "\uE6D8",
            IconFontEnum.BACK_21.value to "\uE6DA",
            IconFontEnum.LOAD.value to "\uE6DB",
            IconFontEnum.GENERAL_SHARE.value to "\uE6DC",
            IconFontEnum.BACKTOP.value to "\uE6DD",
            IconFontEnum.MESSAGE1.value to "\uE6DF",
            IconFontEnum.MORE2.value to "\uE6E0",
            IconFontEnum.PLUS.value to "\uE6E2",
            IconFontEnum.NEST.value to "\uE6E4",
            IconFontEnum.MORE1.value to "\uE6E5",
            IconFontEnum.SETTING.value to "\uE6E6",
            IconFontEnum.SWITCH.value to "\uE6E7",
            IconFontEnum.PULL.value to "\uE6E8",
            IconFontEnum.SCAN.value to "\uE6EA",
            IconFontEnum.INFORMATION.value to "\uE6EB",
            IconFontEnum.GOBACK.value to "\uE6EC",
            IconFontEnum.TIME.value to "\uE6ED",
            IconFontEnum.SCREEN.value to "\uE6F0",
            IconFontEnum.SETTING_1.value to "\uE6F1",
            IconFontEnum.FLASHLIGHT_OPEN.value to "\uE6F2",
            IconFontEnum.ONLINE_PRACTICE.value to "\uE6F3",
            IconFontEnum.WARNING.value to "\uE6F4",
            IconFontEnum.RIGHT.value to "\uE6F5",
            IconFontEnum.MESSAGE2.value to "\uE6F6",
            IconFontEnum.ROTATE.value to "\uE6F8"

    )
    fun init(context: Context) {
        // If the proxy reports the call as supported, the body is skipped and typeface keeps its
        // previous value.
        if (PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false, 14303).isSupported) {
            return
        }
        // The assets come from the application context, so any kind of Context passed in gives the
        // same result.
        val applicationContext = context.applicationContext
        // createFromAsset throws if the font cannot be loaded from that path, and nothing here
        // catches it.
        typeface = Typeface.createFromAsset(applicationContext.assets, "font/ehpiconfont.ttf")
    }

}
