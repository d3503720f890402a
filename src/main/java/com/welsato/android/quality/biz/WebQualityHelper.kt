package com.welsato.android.quality.biz

/**
 * 网页质量上报: a web page's first load reports the practice link that it opens.
 */
object WebQualityHelper {
    fun onLoadUrl(url: String) {
        WebPracticeHelper.reportTutoringLink(url)
    }
}
