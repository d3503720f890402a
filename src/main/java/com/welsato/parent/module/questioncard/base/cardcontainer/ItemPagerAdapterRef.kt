/*
 * Creates a bound mutable reference to a fragment's itemPagerAdapter property, with that fragment
 * as receiver for all reads and writes. The superclass receives the property's name and JVM getter
 * signature so reflection can identify it. Each accessor first consults PatchProxy and returns
 * early when the proxy reports support.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.questioncard.base.questionitem.TabPagerAdapter
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Bound reference to [QuestionCardContainerFragment.itemPagerAdapter].
 */
internal class ItemPagerAdapterRef(fragment: QuestionCardContainerFragment<*>) : MutablePropertyReference0Impl(fragment, QuestionCardContainerFragment::class.java, "itemPagerAdapter",
    "getItemPagerAdapter()Lcom/welsato/parent/module/questioncard/base/questionitem/TabPagerAdapter;", 0
) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Without a supported proxy result, this reads the live adapter from the receiver fragment on
     * each call.
     */
    override fun get(): Any? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 27317)
        if (result.isSupported) {
            return result.result
        } else {
            return (this.receiver as QuestionCardContainerFragment<*>).itemPagerAdapter
        }
    }

    /**
     * The fallback assignment casts to the non-generic TabPagerAdapter. That cast is fully
     * checked, so a null or mismatched value throws a cast exception and the field keeps its old
     * adapter.
     */
    override fun set(value: Any?) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 27316).isSupported) {
            return
        } else {
            (this.receiver as QuestionCardContainerFragment<*>).itemPagerAdapter = value as TabPagerAdapter
        }
    }
}
