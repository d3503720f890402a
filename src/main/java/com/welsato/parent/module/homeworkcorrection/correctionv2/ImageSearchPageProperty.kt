/*
 * Exposes a CorrectionFragment's imageSearchPage property as a mutable property reference bound to
 * that fragment. Reads and writes cast the stored receiver back to CorrectionFragment and go
 * straight to the property, while the owner, name and signature describe it for Kotlin reflection.
 */
package com.welsato.parent.module.homeworkcorrection.correctionv2

import com.welsato.h.model_image_search.proto.Model_ImageSearch
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ImageSearchPageProperty(
    fragment: CorrectionFragment
) : MutablePropertyReference0(fragment) {

    override fun get(): Any? {
        return (this.receiver as CorrectionFragment).imageSearchPage
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(CorrectionFragment::class.java)
    }

    override fun getName(): String {
        return "imageSearchPage"
    }

    override fun getSignature(): String {
        // JVM getter descriptor: no parameters, returning the nested ImageSearchPage type, whose
        // name uses the escaped dollar separator.
        return "getImageSearchPage()Lcom/welsato/h/model_image_search/proto/Model_ImageSearch\$ImageSearchPage;"
    }

    /**
     * Throws if value is null or not an ImageSearchPage.
     */
    override fun set(value: Any?) {
        (this.receiver as CorrectionFragment).imageSearchPage = (value as Model_ImageSearch.ImageSearchPage)
    }

}
