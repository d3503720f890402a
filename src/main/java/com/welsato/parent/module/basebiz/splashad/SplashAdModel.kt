/*
 * Copies a TianGongSplashAdData into a flat model whose fields carry Gson SerializedName keys in
 * snake_case. Every field is set once in init and is read-only from outside. The constructor
 * always sets isTianGong to true.
 */
package com.welsato.parent.module.basebiz.splashad

import com.google.gson.annotations.SerializedName

/**
 * 由TG开屏数据构造的开屏广告实体
 */
class SplashAdModel(data: TianGongSplashAdData) {
    /**
     * The default of 3 is overwritten in init by adExposureSec. That value is 0 when the source
     * JSON lacks ad_exposure_sec, so the result is then 0, not 3.
     */
    @SerializedName("count_down_time")
    var countDownTime: Long = 3
        private set

    @SerializedName("start_time")
    var startTime: Long = 0
        private set

    @SerializedName("end_time")
    var endTime: Long = 0
        private set

    @SerializedName("is_commercial")
    var isCommercial = false
        private set

    @SerializedName("advertise_topic")
    var advertiseTopic: String? = null
        private set

    @SerializedName("img_url")
    var imgUrl: String? = null
        private set

    @SerializedName("show_ad_tag")
    var showAdTag = false
        private set

    @SerializedName("log_id")
    var logId: String? = null
        private set

    @SerializedName("link_url")
    var linkUrl: String? = null
        private set

    @SerializedName("banner_id")
    var bannerId: String? = null
        private set

    //是否是TG开屏
    @SerializedName("is_tian_gong")
    var isTianGong = false
        private set

    @SerializedName("ad_item_id")
    var adItemId: String? = null
        private set

    @SerializedName("req_id")
    var reqId: String? = null
        private set

    init {
        startTime = data.startTime
        endTime = data.endTime
        isCommercial = data.isCommercial
        advertiseTopic = data.advertiseTopic
        imgUrl = data.imageUrl
        showAdTag = data.showAdTag
        countDownTime = data.adExposureSec
        logId = data.logId
        // The names differ between the two classes: jumpUrl is stored as linkUrl, and materialId
        // as bannerId.
        linkUrl = data.jumpUrl
        bannerId = data.materialId
        isTianGong = true
        adItemId = data.adItemId
        reqId = data.reqId
    }
}
