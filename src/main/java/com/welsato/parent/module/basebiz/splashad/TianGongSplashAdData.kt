/*
 * Builds splash ad fields from a Model_Bmw.ResourceMaterial. Init first copies the times, the
 * material id, the given logId and the recommend info, then calls parseOriginalData to fill the
 * display fields from the material's originalData JSON string. SplashAdModel copies these values
 * out. When originalData is null or cannot be parsed as a JSON object, the display fields keep
 * their defaults.
 */
package com.welsato.parent.module.basebiz.splashad

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.common.base.log.HLogger
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.parent.module.basebiz.util.SchemeHandler
import org.json.JSONException
import org.json.JSONObject

/**
 * TG接口返回的开屏
 */
class TianGongSplashAdData constructor(
    material: Model_Bmw.ResourceMaterial,
    logId: String?
) {

    // 是否商业广告
    var isCommercial = false
        private set

    // 商业广告主题
    var advertiseTopic: String? = null
        private set

    //是否展示广告标签
    var showAdTag = false
        private set

    //图片地址
    var imageUrl: String? = null
        private set

    //展示时长（秒）
    var adExposureSec = 0L
        private set

    //活动地址
    var jumpUrl: String? = null
        private set

    //开始时间
    var startTime = 0L
        private set

    //结束时间
    var endTime = 0L
        private set

    //logId
    var logId: String? = null
        private set

    //本素材的id
    var materialId: String? = null
        private set

    //推荐请求ID
    var reqId: String? = null
        private set

    //广告item ID
    var adItemId: String? = null
        private set

    private fun parseOriginalData(data: String?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 12006).isSupported) {
            return
        }
        // The opt calls do not throw. A missing key gives false, 0 or an empty string, so imageUrl
        // and advertiseTopic become empty rather than null.
        if (data != null) {
            try {
                val jsonObject = JSONObject(data)
                isCommercial = jsonObject.optBoolean("is_commercial")
                adExposureSec = jsonObject.optLong("ad_exposure_sec")
                imageUrl = jsonObject.optString("image")
                showAdTag = jsonObject.optBoolean("show_ad_tag")
                advertiseTopic = jsonObject.optString("advertise_topic")
                val jumpSchema = jsonObject.optString("jump_schema")
                // optJSONObject returns null when the key is missing or is not an object, and that
                // null is passed on to appendParams unchanged.
                val params = jsonObject.optJSONObject("jump_schema_children")
                jumpUrl = SchemeHandler.appendParams(jumpSchema, addParam = params)
            } catch (e: JSONException) {
                // The exception is only logged. Because the JSONObject constructor is what fails
                // on bad input, no field in this block has been set at that point.
                HLogger.tag(TAG).e(e)
            }
        }
    }

    companion object {
        private const val TAG = "TianGongSplashAdData"
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    init {
        startTime = material.startTime
        endTime = material.endTime
        materialId = material.id
        this.logId = logId
        // The ?. chain yields null for reqId and adItemId whenever extra or recommendInfo is
        // missing. adItemId is turned into a string.
        reqId = material.extra?.recommendInfo?.reqId
        adItemId = material.extra?.recommendInfo?.adItemId?.toString()
        // Parsing runs last in construction, so the JSON-derived fields are filled before any
        // caller sees the object.
        parseOriginalData(material.originalData)
    }
}
