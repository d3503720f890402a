/*
 * Gives one shared instance two typed entries of the "home_page.prefs" store: a course-new-home
 * flag that defaults to false, and a home group number that reads -1 until one is written.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

class HomePagePrefs private constructor() : HSharedPreferences("home_page.prefs") {

    var isCourseNewHome: Boolean by HSharedPreferencesDelegate(this,
        "is_course_new_home", false)
    var homeABGroup: Int by HSharedPreferencesDelegate(this,
            "home_ab_group", -1)

    companion object {
        @JvmField
        val instance: HomePagePrefs = HomePagePrefs()
    }
}
