/*
 * Triggers the home startup-interface load and turns the algorithm ids it delivers into
 * photo-search detection flags. The listener is set before the load is started, so it is in place
 * whenever the result arrives. Id 1 turns on rotate detection, id 2 turns on fuzzy detection, and
 * other ids are only logged.
 */
package com.welsato.parent.inittask

import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.lego.init.model.BaseTask
import com.welsato.android.photosearch.core.config.PhotoSearchConfigHolder
import com.welsato.common.base.log.HLogger
import com.welsato.parent.module.basebiz.track.service.ServiceTracker
import com.welsato.parent.module.home.api.IHomeService

class StartupRequestTask : BaseTask() {
    override fun run() {
        var homeService: IHomeService = ClaymoreServiceLoader.loadFirst(IHomeService::class.java)
        // Replaces the service with a ServiceTracker proxy built for its runtime class, so the
        // later calls go through the proxy.
        homeService = ServiceTracker.createProxy(homeService, homeService.javaClass)

        homeService.setRecommendAlgorithmsListener {
            // it is the list passed to the listener.
            handleAlgorithms(it.orEmpty())
        }
        homeService.loadStartUpInterface()
    }

    private fun handleAlgorithms(list: List<Int>) {
        HLogger.tag("PhotoSearch_StartupRequestTask").i("StartUpLoad回调   handleAlgorithms")

        // Both flags start false and are always written back, so a missing id turns that detection
        // off; for example, [2, 5] gives fuzzy on and rotate off, and a null or empty list turns
        // both off.
        var rotateDetect = false
        var fuzzyDetect = false
        for (i in list) {
            HLogger.tag("PhotoSearch_StartupRequestTask").i("下发的算法value："+i)
            when (i) {
                1 -> {
                    HLogger.tag("PhotoSearch_StartupRequestTask").i("下发了转正检测算法")
                    //打开转正检测算法
                    rotateDetect = true
                }
                2 -> {
                    HLogger.tag("PhotoSearch_StartupRequestTask").i("下发了模糊检测算法")
                    //打开模糊检测算法
                    fuzzyDetect = true
                }
            }
        }
        PhotoSearchConfigHolder.isFuzzyDetect = fuzzyDetect
        PhotoSearchConfigHolder.isRotateDetect = rotateDetect
        HLogger.tag("PhotoSearch_StartupRequestTask").i("模糊检测算法是否打开："+PhotoSearchConfigHolder.isFuzzyDetect)
        HLogger.tag("PhotoSearch_StartupRequestTask").i("转正检测算法是否打开："+PhotoSearchConfigHolder.isRotateDetect)
    }

    companion object
}
