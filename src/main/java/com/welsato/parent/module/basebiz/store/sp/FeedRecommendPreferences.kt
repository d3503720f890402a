/*
 * Keeps the feed-recommendation switches in the shared default namespace; both flags default to
 * true until written.
 */
package com.welsato.parent.module.basebiz.store.sp

import com.welsato.common.store.HSharedPreferences
import com.welsato.common.store.HSharedPreferencesDelegate

object FeedRecommendPreferences : HSharedPreferences(namespace = "default") {
    private val firstSynEnableFeedRecommendToNetDelegate = HSharedPreferencesDelegate(this, "firstSynEnableFeedRecommendToNet", true)

    var firstSynEnableFeedRecommendToNet: Boolean by firstSynEnableFeedRecommendToNetDelegate


    /**
     * Stored under CustomizedLearningContentOpen, a key unrelated to the property name, so lookups
     * depend on that exact string.
     */
    private val enableFeedRecommendDelegate = HSharedPreferencesDelegate(this, "CustomizedLearningContentOpen", true)

    // 个性化学习内容推荐开关
    var enableFeedRecommend: Boolean by enableFeedRecommendDelegate

}
