/*
 * Gson-mapped pairing of a searchCorrectedId with an image held as a Base64 string.
 */
package com.welsato.parent.module.questioncard.base.biz

import com.google.gson.annotations.SerializedName

data class ImgBean(
    @SerializedName("searchCorrectedId")
    val searchCorrectedId: Long,
    @SerializedName("imgBase64")
    val imgBase64: String
)
