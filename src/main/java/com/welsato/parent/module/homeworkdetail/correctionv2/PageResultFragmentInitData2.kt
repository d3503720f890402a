/*
 * Exposes the fragment's imageSearchPage as a Kotlin mutable property reference that reads and
 * writes it on the fragment passed in as receiver.
 */
package com.welsato.parent.module.homeworkdetail.correctionv2

import com.welsato.h.model_image_search.proto.Model_ImageSearch
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

internal class PageResultFragmentInitData2(fragment: HomeworkCorrectionFragment) : MutablePropertyReference0(fragment) {
    override fun get(): Any {
        return (receiver as HomeworkCorrectionFragment).imageSearchPage
    }

    /**
     * Casts to ImageSearchPage, so a value of any other type throws ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as HomeworkCorrectionFragment).imageSearchPage = value as Model_ImageSearch.ImageSearchPage
    }

    override val name: String
        get() = "imageSearchPage"

    /**
     * The owner class and the JVM getter signature describe the property to reflection.
     */
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(HomeworkCorrectionFragment::class.java)

    override fun getSignature(): String =
        "getImageSearchPage()Lcom/welsato/h/model_image_search/proto/Model_ImageSearch\$ImageSearchPage;"
}
