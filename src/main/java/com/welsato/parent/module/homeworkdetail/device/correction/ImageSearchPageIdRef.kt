/*
 * Hand-written mutable property reference bound to one PageResultFragment, so callers can read and
 * write that fragment's imageSearchPage through the KMutableProperty0 interface.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ImageSearchPageIdRef(fragment: PageResultFragment) : MutablePropertyReference0Impl(
    fragment, PageResultFragment::class.java, "imageSearchPage",
    "getImageSearchPage()Lcom/welsato/bde/search/sdk/i/proto/Pb_SEARCH_SDK\$ImageSearchPage;", 0
) {
    override fun get(): Any? {
        return (this.receiver as PageResultFragment).imageSearchPage
    }

    /**
     * The non-null cast makes a value of any other type, or null, fail here.
     */
    override fun set(value: Any?) {
        (this.receiver as PageResultFragment).imageSearchPage =
            (value as Pb_SEARCH_SDK.ImageSearchPage)
    }
}
