/*
 * Callbacks that CorrectionResultV2Presenter uses to drive the correction result screen: the saved
 * image path, the new-user task dialog, the loaded homework with its banners and video style, and
 * a load error.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import com.welsato.h.model_homework.proto.Model_Homework.HomeworkV2
import com.welsato.h.model_ops.proto.Model_Ops.BannerAd
import com.welsato.parent.module.basebiz.base.view.BaseParentView

interface CorrectionResultView : BaseParentView {

    fun showCorrectionImage(path: String)

    fun showNewUserTaskDialog()

    fun showHomework(homeworkV2: HomeworkV2, bannerAd: BannerAd?, commercialBannerAd: BannerAd?, itemVideoStyle: Int)

    fun showLoadError()
}
