/*
 * Keeps the state of a praise dialog in the "praise_dialog_sp" store: whether the praise button
 * was clicked, when the dialog last showed, a not-praised count and two flags. Each public
 * property reads and writes through its own private delegate.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object PraiseDialogSp : HSharedPreferences("praise_dialog_sp") {
    private val hasClickedPraiseBtnDelegate = HSharedPreferencesDelegate(this, "has_clicked_praise_btn", false)
    /**
     * The 0L literal makes this a Long, unlike the Int count below, so values written here must be
     * Long.
     */
    private val lastShowTimeDelegate = HSharedPreferencesDelegate(this, "last_show_time", 0L)
    private val notPraisedCountDelegate = HSharedPreferencesDelegate(this, "not_praised_count", 0)
    private val continuousNotPraisedDelegate = HSharedPreferencesDelegate(this, "continuous_not_praised", false)
    private val ignoreLocalConditionDelegate = HSharedPreferencesDelegate(this, "ignore_local_condition", false)

    var hasClickedPraiseBtn by hasClickedPraiseBtnDelegate

    var lastShowTime by lastShowTimeDelegate

    var notPraisedCount by notPraisedCountDelegate

    var continuousNotPraised by continuousNotPraisedDelegate

    var ignoreLocalCondition by ignoreLocalConditionDelegate
}
