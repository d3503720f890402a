/*
 * Bundles one image search's id and result with two optional banner ads and a video style. It
 * gives value equality over all five fields. Each of equals, hashCode and toString first asks
 * PatchProxy and returns its result when the call is supported. commercialBanner is the only
 * mutable field and takes part in both equals and hashCode, so it should not change while the
 * wrapper sits in a hash-based set or is a map key.
 */
package com.welsato.parent.module.homeworkdetail.itemsearch

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_image_search.proto.Model_ImageSearch
import com.welsato.h.model_ops.proto.Model_Ops

class SearchDataWrapper(
    val searchId: Long,
    val imageSearchResult: Model_ImageSearch.ImageSearchResult,
    val bannerAd: Model_Ops.BannerAd?,
    var commercialBanner: Model_Ops.BannerAd?,
    val videoStyle: Int,
) {

    override fun equals(other: Any?): Boolean {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val proxyResult: com.bytedance.hotfix.PatchProxyResult? =
            PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 20955)
        if (proxyResult?.isSupported == true) {return proxyResult.result as Boolean}
        if (this === other) return true
        if (other !is SearchDataWrapper) return false
        // Every field must match. A null banner equals only another null.
        return searchId == other.searchId && imageSearchResult == other.imageSearchResult && bannerAd == other.bannerAd && commercialBanner == other.commercialBanner && videoStyle == other.videoStyle
    }

    override fun hashCode(): Int {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val proxyResult: com.bytedance.hotfix.PatchProxyResult? =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20953)
        if (proxyResult?.isSupported == true) {return proxyResult.result as Int}
        var result = searchId.hashCode()
        result = 31 * result + imageSearchResult.hashCode()
        // A null banner adds 0 before the next multiply-by-31 step.
        result = 31 * result + (bannerAd?.hashCode() ?: 0)
        result = 31 * result + (commercialBanner?.hashCode() ?: 0)
        // Fields are mixed in the same order equals checks them. Because of the multiply, swapping
        // bannerAd and commercialBanner normally changes the hash.
        result = 31 * result + videoStyle.hashCode()
        return result
    }

    override fun toString(): String {
        @Suppress("CAST_NEVER_SUCCEEDS")
        val proxyResult: com.bytedance.hotfix.PatchProxyResult? =
            PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20956)
        if (proxyResult?.isSupported == true) {return proxyResult.result as kotlin.String}
        // The text is labelled DataWrapper, not SearchDataWrapper, so log searches must use that
        // name.
        return "DataWrapper(searchId=$searchId, imageSearchResult=$imageSearchResult, bannerAd=$bannerAd, commercialBanner=$commercialBanner, videoStyle=$videoStyle)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
