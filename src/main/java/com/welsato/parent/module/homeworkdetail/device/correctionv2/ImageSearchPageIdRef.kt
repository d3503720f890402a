/*
 * Exposes imageSearchPage of one CorrectionFragment as a bound mutable property reference,
 * supplying the get, set, name, owner and JVM signature that a MutablePropertyReference0 must
 * provide. Each read or write goes through the fragment held as receiver, so the reference always
 * sees that fragment's current field value.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * 指向 CorrectionFragment.imageSearchPage 的属性引用
 */
class ImageSearchPageIdRef(receiver: CorrectionFragment) : MutablePropertyReference0(receiver) {

  override fun get(): Any? {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20149)
    if (result.isSupported) {
      return result.result
    }
    return (this.receiver as CorrectionFragment).imageSearchPage
  }

  /**
   * The value is cast to ImageSearchPage, so a value of another type throws ClassCastException,
   * and null also fails because the target type is non-null.
   */
  override fun set(value: Any?) {
    if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 20148).isSupported) {
      return
    }
    (this.receiver as CorrectionFragment).imageSearchPage = value as Pb_SEARCH_SDK.ImageSearchPage
  }

  override val name: String
    get() = "imageSearchPage"

  override fun getOwner(): KDeclarationContainer {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20150)
    if (result.isSupported) {
      return result.result as KDeclarationContainer
    }
    return Reflection.getOrCreateKotlinClass(CorrectionFragment::class.java)
  }

  override fun getSignature(): String {
    return "getImageSearchPage()Lcom/welsato/bde/search/sdk/i/proto/Pb_SEARCH_SDK\$ImageSearchPage;"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
