/*
 * Reports praise-dialog analytics. logRuleCheck records the local rule result together with its
 * source, and logEvent forwards any named event with its JSON params. For market jumps, logEvent
 * also adds a store label.
 */
package com.welsato.module.praisedialog.track

import com.welsato.common.track.Event
import com.welsato.parent.module.basebiz.ext.log

import org.json.JSONObject

class PraiseTracker {
    fun logRuleCheck(result: Boolean, from: String) {
        log(
            "evaluate_pop_local_rules_check",
            "result" to (if (result) 1 else 0).toString(),
            "from" to from
        )
    }

    fun logEvent(eventName: String, params: JSONObject) {
        Event.create(eventName)
            .addParams(params)
            .also {
                // Only the evaluate_jump_market event gets the extra store parameter, which comes
                // from the pkgName field in params.
                if("evaluate_jump_market" == eventName) {
                    it.addParams("store", marketName(params.optString("pkgName")))
                }
            }.log()
    }

    /**
     * Maps a store app's package name to a display label. Null, absent or unlisted names fall
     * through to the last label.
     */
    private fun marketName(pkgName: String?) = when(pkgName) {
        "com.tencent.android.qqdownloader" -> "应用宝"
        "com.huawei.appmarket" -> "华为"
        "com.xiaomi.market" -> "小米"
        "com.oppo.market" -> "oppo"
        "com.bbk.appstore" -> "vivo"
        "com.sec.android.app.samsungapps" -> "三星"
        "com.hiapk.marketpho" -> "安智"
        "com.baidu.appsearch" -> "百度"
        "com.sogou.androidtool" -> "搜狗"
        "com.wandoujia.phoenix2" -> "豌豆荚"
        "com.qihoo.appstore" -> "360"
        "com.meizu.mstore" -> "魅族"
        "com.yingyonghui.market" -> "应用汇"
        else -> "其他"
    }

    companion object
}
