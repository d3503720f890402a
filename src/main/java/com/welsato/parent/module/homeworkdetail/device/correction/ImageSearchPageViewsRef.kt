/*
 * Bound mutable property reference whose get and set forward directly to the given
 * PageResultFragment's imageSearchPage.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ImageSearchPageViewsRef(fragment: PageResultFragment) : MutablePropertyReference0Impl(
    fragment, PageResultFragment::class.java, "imageSearchPage",
    "getImageSearchPage()Lcom/welsato/bde/search/sdk/i/proto/Pb_SEARCH_SDK\$ImageSearchPage;", 0
) {
    override fun get(): Any? = (this.receiver as PageResultFragment).imageSearchPage

    /**
     * Rejects null or non-ImageSearchPage values with a cast exception before the fragment is
     * touched.
     */
    override fun set(value: Any?) {
        (this.receiver as PageResultFragment).imageSearchPage = value as Pb_SEARCH_SDK.ImageSearchPage
    }
}
