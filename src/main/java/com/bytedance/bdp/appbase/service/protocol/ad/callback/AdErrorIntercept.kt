/*
 * Hook called on an ad error with the unit id, the error code and a Runnable.
 */
package com.bytedance.bdp.appbase.service.protocol.ad.callback

interface AdErrorIntercept {
    /**
     * 广告出错时回调的拦截器
     */
    fun onIntercept(adUnitId: String, errorCode: Int, runnable: Runnable)
}
