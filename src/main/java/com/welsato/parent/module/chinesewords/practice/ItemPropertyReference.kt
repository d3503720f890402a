/*
 * Exposes ChineseWordsPracticeFragment's item property as a bound, mutable Kotlin property
 * reference, so code holding a KMutableProperty0 can read and write that field on one given
 * fragment. get and set go straight to the fragment's item, while name, getOwner and getSignature
 * describe the property for reflection. Each accessor first lets PatchProxy take the call.
 */
package com.welsato.parent.module.chinesewords.practice

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.h.model_dict_practice.proto.Model_DictPractice
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ItemPropertyReference internal constructor(receiver: ChineseWordsPracticeFragment) :
    MutablePropertyReference0(receiver) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            13832
        )
        if (result.isSupported) {
            return result.result
        }
        // receiver is the fragment passed to the constructor.
        return (receiver as ChineseWordsPracticeFragment).item
    }

    /**
     * Passing null, or a value that isn't a UserDictPracticeWordItem, makes the cast throw before
     * the fragment is touched.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(
                arrayOf(value),
                this,
                changeQuickRedirect,
                false,
                13831
            ).isSupported
        ) {
            return
        }
        (receiver as ChineseWordsPracticeFragment).item =
            value as Model_DictPractice.UserDictPracticeWordItem
    }

    override val name: String
        get() {
            return "item"
        }

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(
            emptyArray(),
            this,
            changeQuickRedirect,
            false,
            13833
        )
        if (result.isSupported) {
            return result.result as KDeclarationContainer
        }
        return Reflection.getOrCreateKotlinClass(
            ChineseWordsPracticeFragment::class.java
        )
    }

    /**
     * The JVM descriptor of the getter: it takes no arguments and returns the nested
     * UserDictPracticeWordItem class.
     */
    override fun getSignature(): String {
        return "getItem()Lcom/welsato/h/model_dict_practice/proto/Model_DictPractice\$UserDictPracticeWordItem;"
    }
}
