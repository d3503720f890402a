/*
 * Holds SDK settings as one JSON text under sdk_config, which Gson reads as a string value rather
 * than a nested object. getDefault returns a new default instance unless a patch proxy supplies
 * one.
 */
package com.welsato.parent.module.basebiz.setting

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class SdkConfig {
    @SerializedName("sdk_config")
    var sdkConfigJson: String = "{\n" +
            "  \"market_feedback_dialog_enable\": \"1\",\n" +
            "  \"market_feedback_url\": \"hparents://feedback\",\n" +
            "  \"app_market_order\": \"com.tencent.android.qqdownloader|com.huawei.appmarket|com.bbk.appstore|com.oppo.market|com.xiaomi.market|com.meizu.mstore|com.qihoo.appstore|com.wandoujia.phoenix2|com.baidu.appsearch|com.sogou.androidtool|com.sec.android.app.samsungapps|com.yingyonghui.market|com.hiapk.marketpho\"\n" +
            "}"
        private set

    fun getDefault(): SdkConfig {
        // A loaded hotfix patch may supply the instance instead.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11801)
        if (result.isSupported) {
            return result.result as SdkConfig
        }
        return SdkConfig()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
