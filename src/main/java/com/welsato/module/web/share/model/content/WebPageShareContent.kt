/*
 * Web page share content filled from JSON through the serialized names below; webpageUrl, title
 * and desc are private with no accessors, so outside code can read only miniProgramUserName, path
 * and miniProgramType.
 */
package com.welsato.module.web.share.model.content

import com.google.gson.annotations.SerializedName

/**
 * 分享内容的详细信息
 */
@Suppress("unused")
class WebPageShareContent : ShareContent2() {
    @SerializedName("webpageUrl") private var webpageUrl: String? = null

    @SerializedName("miniProgramUserName")
    var miniProgramUserName: String? = null
        private set

    @SerializedName("path") var path: String? = null
        private set

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("desc")
    private var desc: String? = null

    /**
     * Stays 0 when the JSON has no miniprogramType key.
     */
    @SerializedName("miniprogramType") var miniProgramType = 0
        private set

}
