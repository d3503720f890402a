/*
 * Holds practice settings: the code and enabled flag are plain fields, reached only through the
 * functions below, while the two grade strings are private delegated properties with
 * comma-separated defaults.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object PracticeSp : HSharedPreferences("practice_sp") {

    /**
     * Not delegated, so it stays -1L until setPracticeCode is called.
     */
    private var practiceCode: Long = -1L

    private var practiceEnabled: Boolean = false

    private var oralPracticeNumGrade by HSharedPreferencesDelegate(this, "oral_practice_grade", "10,20,30,40,60,80,100")

    private var onlinePracticeNumGrade by HSharedPreferencesDelegate(
            this, "online_practice_grade", "5,10,15,20"
    )

    fun getPracticeCode(): Long {
        return practiceCode
    }

    fun setPracticeCode(practiceCode: Long) {
        this.practiceCode = practiceCode
    }

    fun setPracticeEnabled(isEnable: Boolean) {
        practiceEnabled = isEnable
    }

    fun isPracticeEnabled(): Boolean {
        return practiceEnabled
    }
}
