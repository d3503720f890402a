/*
 * Gives a second bound reference to imageSearchPage on one fragment. Its get, set, name, owner and
 * signature match ImageSearchPageIdRef, and only the patch ids passed to PatchProxy differ.
 */
package com.welsato.parent.module.homeworkdetail.device.correctionv2

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.bde.search.sdk.i.proto.Pb_SEARCH_SDK
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Reads and writes CorrectionFragment.imageSearchPage on the given receiver, the same property as
 * ImageSearchPageIdRef.
 */
class ImageSearchPageRecognizeRef(receiver: CorrectionFragment) : MutablePropertyReference0(receiver) {

  override fun get(): Any? {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20152)
    if (result.isSupported) {
      return result.result
    }
    // Returns whatever the field holds at the moment of the call, read from the receiver cast to
    // CorrectionFragment.
    return (this.receiver as CorrectionFragment).imageSearchPage
  }

  /**
   * Only ImageSearchPage values are accepted; anything else, null included, fails the cast and
   * leaves the field unchanged.
   */
  override fun set(value: Any?) {
    if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 20151).isSupported) {
      return
    }
    (this.receiver as CorrectionFragment).imageSearchPage = value as Pb_SEARCH_SDK.ImageSearchPage
  }

  override val name: String
    get() = "imageSearchPage"

  /**
   * The owner is the CorrectionFragment class, where imageSearchPage is declared.
   */
  override fun getOwner(): KDeclarationContainer {
    val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 20153)
    if (result.isSupported) {
      return result.result as KDeclarationContainer
    }
    return Reflection.getOrCreateKotlinClass(CorrectionFragment::class.java)
  }

  override fun getSignature(): String {
    // The signature names the JVM getter and its return type, matching the property that name
    // reports.
    return "getImageSearchPage()Lcom/welsato/bde/search/sdk/i/proto/Pb_SEARCH_SDK\$ImageSearchPage;"
  }

  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
