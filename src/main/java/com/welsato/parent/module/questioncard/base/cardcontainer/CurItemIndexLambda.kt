/*
 * Wraps a three-argument callback that asks the presenter whether an item matches the stored key.
 * On a match it writes that item's index into an IntRef box, which whoever created the callback
 * also holds.
 */
package com.welsato.parent.module.questioncard.base.cardcontainer

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.welsato.parent.module.questioncard.base.questionitem.QuestionItemKey
import kotlin.jvm.internal.Ref

/**
 * Stores the index of the item matching [identity] in [curItemIndex]; returns false once it is found.
 */
internal class CurItemIndexLambda(private val presenter: QuestionCardContainerPresenter,
                                  private val identity: QuestionItemKey,
                                  private val curItemIndex: Ref.IntRef) : (Int, Int, Any) -> Boolean {
    companion object {
        /**
         * Starts null and is passed to the PatchProxy.proxy call in invoke.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(index: Int, subIndex: Int, item: Any): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(index, subIndex, item), this, changeQuickRedirect, false, 27305)
        // When the proxy result is supported, its boolean is returned and handleEvent is never
        // called.
        if (result.isSupported) {
            return result.result as Boolean
        } else {
            // The result is the inverse of handleEvent. For example, a match at index 4 sets
            // curItemIndex.element to 4 and returns false, while a miss leaves the box untouched
            // and returns true.
            if (presenter.handleEvent(identity, item)) {
                curItemIndex.element = index

                return false
            } else {
                return true
            }

        }
    }
}
