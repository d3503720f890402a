/*
 * Bound mutable property reference that exposes a fragment's imageSearchPage as a readable and
 * writable property object.
 */
package com.welsato.parent.module.homeworkdetail.device.correction

import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Passes the fragment as the bound receiver, then the owner class, the property name, its JVM
 * getter signature and flags 0.
 */
class ImageSearchPageRecognizeRef(fragment: PageResultFragment) :
    MutablePropertyReference0Impl(
        fragment,
        PageResultFragment::class.java,
        "imageSearchPage",
        "getImageSearchPage()Lcom/welsato/bde/search/sdk/i/proto/Pb_SEARCH_SDK\$ImageSearchPage;",
        0
    ) {
    /**
     * Reads the current value each time rather than a snapshot.
     */
    override fun get(): Any?  = (this.receiver as PageResultFragment).imageSearchPage
    override fun set(value: Any?) {
        (this.receiver as PageResultFragment).imageSearchPage = value as Pb_SEARCH_SDK.ImageSearchPage
    }
}
