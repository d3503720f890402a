/*
 * Contract to ask whether feed recommendation is enabled and to sync its status.
 */
package com.welsato.parent.module.api.privacy

interface IPrivacyService {

    fun enableFeedRecommend(): Boolean

    fun syncRecommendStatus()

}
