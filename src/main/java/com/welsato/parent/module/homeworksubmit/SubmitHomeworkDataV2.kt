/*
 * Holds one homework submission: its id, optional homework and banner data, video style, and image
 * state.
 */
package com.welsato.parent.module.homeworksubmit

import com.welsato.h.model_homework.proto.Model_Homework
import com.welsato.h.model_ops.proto.Model_Ops

data class SubmitHomeworkDataV2 constructor(
    val homeworkId : Long,
    val homeworkV2 : Model_Homework.HomeworkV2? = null,
    val bannerAd : Model_Ops.BannerAd?,
    val commercialBanner : Model_Ops.BannerAd?,
    val videoStyle : Int,
    val imageUpdated : Boolean = false,
    // 作业图片旋转角度
    val rotateAngleType : Int = 0,
    var imageSavePath : String = "") {
    /**
     * Declared in the body, so it is left out of equals, hashCode, toString and copy.
     */
    var pendingUpload = false
    var tag = ""
}
