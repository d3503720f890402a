/*
 * Acts as a bound, mutable Kotlin property reference to the itemPagerAdapter property of the
 * QuestionCardContainerFragment receiver supplied at construction. get returns that property and
 * set replaces it, while name and getOwner identify the property and its owning class for
 * reflection. Before doing their own work, get, set and getOwner consult PatchProxy.proxy and
 * return its outcome when it reports isSupported.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.questioncard.base.questionitem.TabPagerAdapter
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

class ItemPagerAdapterPropertyReference internal constructor(c: QuestionCardContainerFragment<*>) : MutablePropertyReference0(c) {
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24908);
        if (result.isSupported) {
            return result.result;
        }

        return (receiver as QuestionCardContainerFragment<*>).itemPagerAdapter
    }

    /**
     * The new value must be a TabPagerAdapter. Any other type throws ClassCastException, and null
     * is rejected by the non-null cast.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false, 24907).isSupported) {
            return;
        }

        (receiver as QuestionCardContainerFragment<*>).itemPagerAdapter = value as TabPagerAdapter
    }

    override val name: String
        get() = "itemPagerAdapter"

    override fun getOwner(): KDeclarationContainer {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 24909);
        if (result.isSupported) {
            return result.result as KDeclarationContainer;
        }

        return Reflection.getOrCreateKotlinClass(QuestionCardContainerFragment::class.java)
    }

    override fun getSignature(): String {
        return "getItemPagerAdapter()Lcom/welsato/parent/module/questioncard/base/questionitem/ItemsPagerAdapter;"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
