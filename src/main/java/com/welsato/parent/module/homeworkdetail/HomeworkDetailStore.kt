package com.welsato.parent.module.homeworkdetail

import com.welsato.common.homework.model.log.HomeworkLogData
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops

/**
 * Holds the page, log data and banners of the correction page being opened, which are too large
 * for its arguments; the last page set wins, and clear empties it.
 */
object HomeworkDetailStore {
    private var logData: HomeworkLogData? = null
    private var imageSearchPage: Model_ImageSearch.ImageSearchPage? = null
    private var bannerAd: Model_Ops.BannerAd? = null
    private var secondBannerAd: Model_Ops.BannerAd? = null

    fun setLogData(data: HomeworkLogData?) {
        logData = data
    }

    fun setImageSearchPage(page: Model_ImageSearch.ImageSearchPage?) {
        imageSearchPage = page
    }

    fun getImageSearchPage(): Model_ImageSearch.ImageSearchPage? = imageSearchPage

    fun setBannerAd(ad: Model_Ops.BannerAd?) {
        bannerAd = ad
    }

    fun getBannerAd(): Model_Ops.BannerAd? = bannerAd

    fun setSecondBannerAd(ad: Model_Ops.BannerAd?) {
        secondBannerAd = ad
    }

    fun getSecondBannerAd(): Model_Ops.BannerAd? = secondBannerAd

    fun clear() {
        logData = null
        imageSearchPage = null
        bannerAd = null
        secondBannerAd = null
    }
}
